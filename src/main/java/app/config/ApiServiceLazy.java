/*
 * Lazy initializer for AppConfigHolder.apiService: on first read it creates the config API proxy
 * from the shared Retrofit instance, which forces the lazy Retrofit and OkHttp client to be built
 * first.
 */
package app.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

public final class ApiServiceLazy extends Lambda<AppConfigHolder.AppConfigApi> implements Function0<AppConfigHolder.AppConfigApi> {
    public static final ApiServiceLazy instance = new ApiServiceLazy();

    public ApiServiceLazy() {
        super(0);
    }

    @Override
    public AppConfigHolder.AppConfigApi invoke() {
        return (AppConfigHolder.AppConfigApi) ((Retrofit) AppConfigHolder.retrofit.getValue()).create(AppConfigHolder.AppConfigApi.class);
    }
}
