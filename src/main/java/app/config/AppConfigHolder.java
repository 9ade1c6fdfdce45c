package app.config;

import l0.c;
import l0.n.d;

import o0.a0;
import app.annotations.f;

/**
 * apiService's factory reads retrofit, whose factory reads okHttpClient, so first use of the API
 * builds all three.
 */
public final class AppConfigHolder {
    public static final AppConfigHolder INSTANCE = new AppConfigHolder();
    public static final c okHttpClient = j0.c.s.a.K(OkHttpClientLazy.instance);
    public static final c retrofit = j0.c.s.a.K(RetrofitLazy.instance);
    public static final c apiService = j0.c.s.a.K(ApiServiceLazy.instance);

    public interface AppConfigApi {
        /**
         * This path is resolved against the base URL set in RetrofitLazy.
         */
        @f("/appConfig.json")
        Object fetchAppConfig(d<? super a0<String>> continuation);
    }
}
