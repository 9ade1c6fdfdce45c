package app.config;

import kotlin.jvm.internal.Lambda;

import o0.b0;

/**
 * Builds the AppConfigApi implementation from the shared retrofit value.
 */
public final class ApiServiceLazy extends Lambda implements l0.q.b.a<AppConfigHolder.AppConfigApi> {
    public static final ApiServiceLazy instance = new ApiServiceLazy();

    public ApiServiceLazy() {
        super(0);
    }

    @Override
    public AppConfigHolder.AppConfigApi invoke() {
        // Reads retrofit, which in turn reads the shared OkHttp client.
        return (AppConfigHolder.AppConfigApi) ((b0) AppConfigHolder.retrofit.getValue()).b(AppConfigHolder.AppConfigApi.class);
    }
}
