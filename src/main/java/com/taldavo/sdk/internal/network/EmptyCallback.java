/*
 * Implements ResponseCallback with both methods left empty, so any data, error or failure passed
 * to it is discarded.
 */
package com.taldavo.sdk.internal.network;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;

/**
 * This {@link ResponseCallback} does nothing.
 */
public class EmptyCallback implements ResponseCallback<Void, ErrorResponse> {
    @Override
    public void onResponse(Void data, ErrorResponse error) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
