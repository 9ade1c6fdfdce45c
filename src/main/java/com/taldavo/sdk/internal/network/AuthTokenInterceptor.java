package com.taldavo.sdk.internal.network;

import android.text.TextUtils;

import com.taldavo.sdk.internal.util.AuthTokenStore;

import m0.d0;
import m0.i0_2;
import m0.w;
import m0.x;

/**
 * This {@link x} reads the X-Authentication-Token header from responses and caches the token for future use.
 */
public final class AuthTokenInterceptor implements x {
    /**
     * Stores the response's X-Authentication-Token keyed by url.e_3. An absent or empty header
     * leaves any stored token unchanged.
     */
    public void attachAuthToken(final w url, final i0_2 response) {
        final String token = response.f.f("X-Authentication-Token");
        if (!TextUtils.isEmpty(token)) {
            AuthTokenStore.getInstance().putToken(url.e_3, token);
        }
    }

    @Override
    public i0_2 intercept(x.a chain) {
        final d0 request = chain.b();
        final i0_2 response = chain.d(request);
        attachAuthToken(request.b, response);
        return response;
    }
}
