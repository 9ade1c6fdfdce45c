/*
 * Holds a suggestion attached to an error response in four string fields filled from JSON, since
 * the class has no setters. SDKErrorImpl.toString prints its title, its suggestion and its value.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.Suggestion;

/**
 * The Class SDKResponseSuggestion.
 */public class SDKResponseSuggestionImpl extends AbsHashableEntity implements Suggestion {
    
	public static final AbsParcelableEntity.ParcelableEntityCreator<SDKResponseSuggestionImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<SDKResponseSuggestionImpl>(SDKResponseSuggestionImpl.class);

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("description")
	private String description;
	
	@Expose
	@SerializedName("value")
	private String value;
	
	@Expose
	@SerializedName("suggestion")
	private String suggestion;

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Object[] getHashable() {
		return new Object[] {value, title, description, suggestion};
	}

	/**
	 * Returns the field read from the JSON key value, not the one read from the key suggestion,
	 * which getSuggestion returns.
	 */
	public String getSDKSuggestion() {
		return value;
	}

	public String getSuggestion() {
		return suggestion;
	}

	@Override
	public String getTitle() {
		return title;
	}
	
}
