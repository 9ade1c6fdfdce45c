package app.config;

/**
 * Where the app reaches its servers: the telehealth SDK's base URL and API key, and the host of
 * the app config file (kill switch). The defaults are the app's own; a run or test points them at
 * another server with the system properties {@code telehealth.sdkBaseUrl},
 * {@code telehealth.sdkApiKey} and {@code telehealth.appConfigBaseUrl}.
 */
public final class ServerSettings {

    private ServerSettings() {
    }

    public static String sdkBaseUrl() {
        return System.getProperty("telehealth.sdkBaseUrl", "https://telehealth.example");
    }

    public static String sdkApiKey() {
        return System.getProperty("telehealth.sdkApiKey", "YOUR_API_KEY");
    }

    public static String appConfigBaseUrl() {
        return System.getProperty("telehealth.appConfigBaseUrl", "https://config-static.example");
    }
}
