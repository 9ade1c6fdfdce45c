/*
 * Lazy initializer for AppConfigHolder.retrofit: it builds Retrofit against the config base URL
 * and reuses the shared, lazily built OkHttp client, so both config objects share one client.
 */
package app.config;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitLazy extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitLazy instance = new RetrofitLazy();

    public RetrofitLazy() {
        super(0);
    }

    @Override
    public Retrofit invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerSettings.appConfigBaseUrl());
        OkHttpClient client = (OkHttpClient) AppConfigHolder.okHttpClient.getValue();
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        // The scalars converter lets the config API return the response body as a plain String
        // instead of a parsed object.
        ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        return builder.build();
    }
}
