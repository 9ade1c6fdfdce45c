package sdk.client;

/**
 * Final class that only holds the static array of theme attribute ids.
 */
public final class ThemeAttributes {

    /**
     * Styleable attribute ids used to customize the SDK's theme.
     */
    public static final int[] themeAttrs = {2130968628};
}
