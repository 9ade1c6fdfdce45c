/*
 * Holds three chained lazy singletons: apiService needs retrofit, which needs okHttpClient, so the
 * first read of apiService builds the client, then Retrofit, then the proxy. AppConfigApi fetches
 * /appConfig.json as a raw string through a suspend call.
 */
package app.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public final class AppConfigHolder {
    public static final AppConfigHolder INSTANCE = new AppConfigHolder();
    public static final Lazy okHttpClient = LazyKt.lazy(OkHttpClientLazy.instance);
    public static final Lazy retrofit = LazyKt.lazy(RetrofitLazy.instance);
    public static final Lazy apiService = LazyKt.lazy(ApiServiceLazy.instance);

    public interface AppConfigApi {
        @GET("/appConfig.json")
        Object fetchAppConfig(Continuation<? super Response<String>> continuation);
    }
}
