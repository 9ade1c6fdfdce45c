/*
 * Reads the JSON key "olcError" into an ApiMarker and returns it as the entity. The field is null
 * when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import app.model.ApiMarker;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDKErrorReasonWrapper extends LinkedWrapper<ApiMarker> {

    @SerializedName("olcError")
    @Expose
    private ApiMarker errorReason;

    @Override
    public ApiMarker getEntity() {
        return errorReason;
    }
}
