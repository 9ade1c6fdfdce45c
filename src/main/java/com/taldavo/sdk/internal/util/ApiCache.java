package com.taldavo.sdk.internal.util;

import android.content.Context;

import com.taldavo.sdk.internal.AWSDKImpl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * A little utility class to abstract away handling of caches for {@link Retrofit} instances
 * that the REST api proxies are built and registered with.  A {@link Retrofit} is built and
 * cached for each base url, and the REST api proxies built from it are cached per class.
 */
public class ApiCache {
    private static final String TAG = "com.taldavo.sdk.internal.util.a";

    private static final Map<String, Retrofit> jsonRetrofits = new ConcurrentHashMap<>();
    private static final Map<String, Retrofit> rxRetrofits = new ConcurrentHashMap<>();
    private static final Map<Retrofit, Map<Class, Object>> apiCaches = new ConcurrentHashMap<>();

    private Context context;
    private Locale locale;
    private APIUtil apiUtil = new APIUtil();

    public ApiCache(Context context, final Locale locale) {
        this.context = context;
        this.locale = locale;
    }

    public ApiCache(AWSDKImpl awsdk) {
        this(awsdk.getApplicationContext(), awsdk.getPreferredLocale());
    }

    /**
     * Get the json {@link Retrofit} for the base url of the given path.
     * <p>
     * Will pull from cache if available.  Also adds new caches if they do not exist.  It is assumed
     * that callers have sufficiently validated the passed in url.
     *
     * @param path the endpoint path for the call
     * @return the json {@link Retrofit} for the path's base url
     */
    private Retrofit getJsonRetrofit(final String path) {
        SdkLogger.debug(TAG, "getting JSON retrofit for path " + path);

        final String baseUrl = apiUtil.getBaseUrl(path).toLowerCase();

        if (jsonRetrofits.containsKey(baseUrl)) {
            return jsonRetrofits.get(baseUrl);
        } else {
            final Retrofit retrofit = apiUtil.getRetrofitJson(context, apiUtil.getBaseUrl(path), locale);
            jsonRetrofits.put(baseUrl, retrofit);

            return retrofit;
        }
    }

    private Retrofit getRxRetrofit(final String path) {
        SdkLogger.debug(TAG, "getting RX retrofit for path " + path);

        final String baseUrl = apiUtil.getBaseUrl(path);
        final String key = baseUrl.toLowerCase();

        if (rxRetrofits.containsKey(key)) {
            return rxRetrofits.get(key);
        } else {
            final Retrofit retrofit = apiUtil.getRetrofitRx(context, baseUrl, locale);
            rxRetrofits.put(key, retrofit);

            return retrofit;
        }
    }

    /**
     * Retrieves the corresponding json {@link Retrofit} for the given {@code path}
     * and return a REST api proxy class tied to it that corresponds to that {@code apiClass}.
     *
     * @param path     the endpoint path for the call
     * @param apiClass the REST api proxy class to return
     * @param <T>      the REST api proxy class to return
     * @return the REST api proxy class
     */

    public <T> T createService(final String path, final Class<T> apiClass) {
        SdkLogger.debug(TAG, "getting JSON api for path " + path + ". api - " + apiClass.getName());

        return (T) getApi(getJsonRetrofit(path), apiClass);
    }

    /**
     * Retrieves the corresponding rx {@link Retrofit} for the given {@code path}
     * and return a REST api proxy class tied to it that corresponds to that {@code apiClass}.
     *
     * @param path     the endpoint path for the call
     * @param apiClass the REST api proxy class to return
     * @param <T>      the REST api proxy class to return
     * @return the REST api proxy class
     */

    public <T> T createRxService(final String path, final Class<T> apiClass) {
        SdkLogger.debug(TAG, "getting RX api for path " + path + ". api - " + apiClass.getName());

        return (T) getApi(getRxRetrofit(path), apiClass);
    }

    /**
     * Retrieves the REST api proxy class for the given key {@code apiClass}
     * for the given {@code retrofit} from the cache.
     * <p>
     * Creates and builds the REST api proxy instance if it does not already exist.
     *
     * @param retrofit the {@link Retrofit} to create the REST api proxy class from
     * @param apiClass the REST api proxy class to retrieve from the cache
     * @param <T>      the REST api proxy class to return
     * @return the REST api proxy class
     */
    public <T> T getApi(final Retrofit retrofit, final Class apiClass) {
        synchronized (apiCaches) {
            Map<Class, Object> cached = apiCaches.get(retrofit);
            if (cached == null) {
                SdkLogger.debug(TAG, "did not find api map for given retrofit: - adding api map");
                cached = new HashMap<>();
                apiCaches.put(retrofit, cached);
            } else {
                SdkLogger.debug(TAG, "found cached api map for given retrofit");
            }

            Object apiInstance = cached.get(apiClass);
            if (apiInstance == null) {
                SdkLogger.debug(TAG, "did not find api for class: " + apiClass.getName() + " - creating and adding");
                apiInstance = retrofit.create(apiClass);
                cached.put(apiClass, apiInstance);
            } else {
                SdkLogger.debug(TAG, "found cached api for class: " + apiClass.getName());
            }

            return (T) apiInstance;
        }
    }

    /**
     * Clears out the REST api proxy and {@link Retrofit} caches completely
     */
    public void clearCaches() {
        SdkLogger.debug(TAG, "getting API and retrofit caches");

        apiCaches.clear();
        jsonRetrofits.clear();
        rxRetrofits.clear();
    }
}
