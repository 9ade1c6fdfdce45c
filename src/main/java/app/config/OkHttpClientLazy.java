package app.config;

import kotlin.jvm.internal.Lambda;

import m0.a0;

/**
 * Supplies the OkHttp client for RetrofitLazy.
 */
public final class OkHttpClientLazy extends Lambda implements l0.q.b.a<a0> {
    public static final OkHttpClientLazy instance = new OkHttpClientLazy();

    public OkHttpClientLazy() {
        super(0);
    }

    @Override
    public a0 invoke() {
        // Uses the builder's defaults; nothing is customized.
        a0.a builder = new a0.a();
        return new a0(builder);
    }
}
