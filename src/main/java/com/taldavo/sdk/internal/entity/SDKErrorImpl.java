/*
 * Carries an error response read by Gson from JSON and exposes it through the ErrorResponse
 * interface. Its fields are public and also have setters, so a converter can fill them as easily
 * as deserialization can. getHashable reports all five fields, and toString renders them as
 * multi-line text, reading the nested suggestion only when it is present.
 */
package com.taldavo.sdk.internal.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.ErrorResponse;
import app.model.Suggestion;

/**
 * Top-level error response 
 */public class SDKErrorImpl extends AbsHashableEntity implements ErrorResponse {
    
	public static final AbsParcelableEntity.ParcelableEntityCreator<SDKErrorImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<SDKErrorImpl>(SDKErrorImpl.class);
	
	@Expose
	@SerializedName("csrPhoneNumber")
	public String csrPhoneNumber;
	
	@Expose
	@SerializedName("message")
	public String message;
	
	@Expose
	@SerializedName("olcError")
	public String sdkErrorReason;
	
	@Expose
	@SerializedName("responseSuggestion")
	public SDKResponseSuggestionImpl sdkResponseSuggestion;
	
	/**
	 * A primitive, so a response without this key leaves it at zero, which toString treats as
	 * having no HTTP code.
	 */
	@Expose
	@SerializedName("httpResponseCode")
	public int httpResponseCode;
	
	/**
	 * Sets http response code.
	 *
	 * @param httpResponseCode the http response code
	 */
	public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }
	/**
	 * Sets sDK response suggestion.
	 *
	 * @param sDKResponseSuggestion the s dk response suggestion
	 */
	public void setSDKResponseSuggestion(final SDKResponseSuggestionImpl sDKResponseSuggestion) {
        this.sdkResponseSuggestion = sDKResponseSuggestion;
    }

	/**
	 * Sets csr phone number.
	 *
	 * @param csrPhoneNumber the csr phone number
	 */
	public void setCsrPhoneNumber(final String csrPhoneNumber) {
        this.csrPhoneNumber = csrPhoneNumber;
    }

	/**
	 * Sets message.
	 *
	 * @param message the message
	 */
	public void setMessage(final String message) {
        this.message = message;
    }

	/**
	 * Sets sDK error reason.
	 *
	 * @param sDKErrorReason the s dk error reason
	 */
	public void setSDKErrorReason(final String sDKErrorReason) {
        this.sdkErrorReason = sDKErrorReason;
    }

	@Override
	public String getCsrPhoneNumber() {
		return csrPhoneNumber;
	}

    @Override
    public Object[] getHashable() {
        return new Object[]{sdkErrorReason, sdkResponseSuggestion, message, csrPhoneNumber, httpResponseCode};
    }

    @Override
	public int getHttpResponseCode() {
		return httpResponseCode;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getSDKErrorReason() {
		return sdkErrorReason;
	}

	@Override
	public Suggestion getSDKResponseSuggestion() {
		return sdkResponseSuggestion;
	}
	
    /**
     * Writes blocks in a fixed order: the suggestion's title, text and value followed by a blank
     * line, then the message if it is non-empty, then the reason in parentheses, which is written
     * even when null, then the HTTP code only when it is above zero. Example: title T, suggestion
     * S, value V, message M, reason R and code 404 give T, S, (V), a blank line, M, (R) and HTTP
     * 404 on successive lines.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        if (sdkResponseSuggestion != null) {
            builder.append(sdkResponseSuggestion.getTitle()).append("\n");
            builder.append(sdkResponseSuggestion.getSuggestion()).append("\n");
            builder.append("(").append(sdkResponseSuggestion.getSDKSuggestion()).append(")\n\n");
        }
        if (!TextUtils.isEmpty(message)) {
            builder.append(message).append("\n");
        }
        builder.append("(").append(sdkErrorReason).append(")\n");
        if (httpResponseCode > 0) {
            builder.append("HTTP ").append(httpResponseCode);
        }
        return builder.toString();
    }
}
