package app.config;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import m0.a0;

import o0.b0;

public final class RetrofitLazy extends Lambda implements l0.q.b.a<b0> {
    public static final RetrofitLazy instance = new RetrofitLazy();

    public RetrofitLazy() {
        super(0);
    }

    @Override
    public b0 invoke() {
        b0.b builder = new b0.b();
        // "/appConfig.json" from AppConfigApi is resolved against this base URL.
        builder.a("https://config-static.example");
        a0 client = (a0) AppConfigHolder.okHttpClient.getValue();
        // Fails fast with this message if the shared client value is null.
        Objects.requireNonNull(client, "client == null");
        builder.b = client;
        o0.h0.b.k converterFactory = new o0.h0.b.k();
        // The converter factory must be added before build; later additions do not reach the built
        // instance.
        builder.d.add(converterFactory);
        return builder.b();
    }
}
