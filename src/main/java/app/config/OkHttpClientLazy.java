/*
 * Lazy initializer for AppConfigHolder.okHttpClient; it builds an OkHttp client with the builder's
 * default settings and configures nothing more here.
 */
package app.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class OkHttpClientLazy extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final OkHttpClientLazy instance = new OkHttpClientLazy();

    public OkHttpClientLazy() {
        super(0);
    }

    @Override
    public OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }
}
