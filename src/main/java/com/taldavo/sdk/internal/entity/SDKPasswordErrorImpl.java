/*
 * Extends the general error with a list of password rule failures and can convert any
 * ErrorResponse into this type. toString appends the failures after the parent's text, and
 * getHashable adds the list to the parent's five fields.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.ErrorResponse;
import app.model.ServiceError;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SDKPasswordError.
 */public class SDKPasswordErrorImpl extends SDKErrorImpl implements ServiceError {
    
	public static final AbsParcelableEntity.ParcelableEntityCreator<SDKPasswordErrorImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<SDKPasswordErrorImpl>(SDKPasswordErrorImpl.class);
	
    /**
     * Copies the code, message, phone and reason from a non-null response but not its suggestion.
     * The list starts empty, so getPasswordErrors is non-null here, unlike an instance read from
     * JSON that lacks the key.
     */
    public static SDKPasswordErrorImpl fromError(final ErrorResponse response) {
        final SDKPasswordErrorImpl error = new SDKPasswordErrorImpl();
        error.setCsrPhoneNumber(response.getCsrPhoneNumber());
        error.setHttpResponseCode(response.getHttpResponseCode());
        error.setMessage(response.getMessage());
        error.setSDKErrorReason(response.getSDKErrorReason());
        error.passwordErrors = new ArrayList<String>();
        return error;
    }
    
	@Expose
    @SerializedName("passwordErrors")
    private List<String> passwordErrors;

    @Override
    public Object[] getHashable() {
        return new Object[]{sdkErrorReason, sdkResponseSuggestion, message, csrPhoneNumber, httpResponseCode, passwordErrors};
    }

    /**
     * Gets password errors.
     *
     * @return the password errors
     */
    public List<String> getPasswordErrors() {
        return passwordErrors;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append("\n\n");
        // A null list and an empty list both skip the section. For [short, digit] it adds Password
        // Errors: short and then digit, each ending in a newline.
        if (passwordErrors != null && !passwordErrors.isEmpty()) {
            builder.append("Password Errors: ");
            for (final String err : passwordErrors) {
                builder.append(err).append("\n");
            }
        }
        return builder.toString();
    }
}
