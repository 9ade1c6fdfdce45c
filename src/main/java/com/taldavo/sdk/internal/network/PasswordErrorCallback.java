package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.internal.entity.SDKPasswordErrorImpl;

import app.api.service.ResponseCallback;
import app.model.ServiceError;

/**
 * This {@link retrofit2.Callback} parses error bodies into {@link SDKPasswordErrorImpl} instances to be used with {@link
 * ResponseCallback}s from our SDK layer.
 */
public class PasswordErrorCallback<T>
    extends ErrorParsingCallback<T, SDKPasswordErrorImpl> {

    public PasswordErrorCallback(ResponseCallback<?, ? extends ServiceError> delegate) {
        super(delegate);
    }

    /**
     * getErrorClass and createError must name the same type, because parsed and fallback errors
     * are both cast to SDKPasswordErrorImpl.
     */
    @Override
    public Class getErrorClass() {
        return SDKPasswordErrorImpl.class;
    }

    @Override
    public SDKPasswordErrorImpl createError() {
        return new SDKPasswordErrorImpl();
    }
}
