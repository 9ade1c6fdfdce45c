/*
 * Reads the payload under the JSON key "sdkAuthentication", next to the inherited "links", and
 * returns it as this wrapper's entity.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.SDKAuthentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDKAuthenticationWrapper extends LinkedWrapper<SDKAuthentication> {

    @SerializedName("sdkAuthentication")
    @Expose
    private SDKAuthentication sdkAuthentication;

    @Override
    public SDKAuthentication getEntity() {
        return sdkAuthentication;
    }
}
