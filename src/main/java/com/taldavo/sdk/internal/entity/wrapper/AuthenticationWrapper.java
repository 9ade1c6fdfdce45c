package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.AuthenticationImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "authentication" object; getEntity returns null when it is absent.
 */
public class AuthenticationWrapper extends LinkedWrapper<AuthenticationImpl> {

    @SerializedName("authentication")
    @Expose
    private AuthenticationImpl authentication;

    @Override
    public AuthenticationImpl getEntity() {
        return authentication;
    }
}
