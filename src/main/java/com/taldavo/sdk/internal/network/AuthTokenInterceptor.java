package com.taldavo.sdk.internal.network;

import android.text.TextUtils;

import com.taldavo.sdk.internal.util.AuthTokenStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This {@link Interceptor} reads the X-Authentication-Token header from responses and caches the token for future use.
 */
public final class AuthTokenInterceptor implements Interceptor {
    /**
     * Stores the response's X-Authentication-Token keyed by url.host(). An absent or empty header
     * leaves any stored token unchanged.
     */
    public void attachAuthToken(final HttpUrl url, final Response response) {
        final String token = response.headers().get("X-Authentication-Token");
        if (!TextUtils.isEmpty(token)) {
            AuthTokenStore.getInstance().putToken(url.host(), token);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Response response = chain.proceed(request);
        attachAuthToken(request.url(), response);
        return response;
    }
}
