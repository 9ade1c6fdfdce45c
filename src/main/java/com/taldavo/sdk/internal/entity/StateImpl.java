/*
 * Represents a state read from JSON, with its code, name, residence flag and nested country
 * exposed through the State interface.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.Country;
import app.model.State;

/**
 * Implementation of a state.
 */public class StateImpl extends AbsHashableEntity implements State {

    /**
     * Creator for Parcelable API.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<StateImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<StateImpl>(StateImpl.class);
	
	@Expose
    @SerializedName("code")
    private String code;
    
    @Expose
    @SerializedName("name")
    private String name;
    
    @Expose
    @SerializedName("legalResidence")
    private boolean legalResidence;
    
    @Expose
    @SerializedName("country")
    private CountryImpl country;
    
    @Override
	public String getCode() {
		return code;
	}
    
    /**
     * Returns the nested CountryImpl typed as Country; it is null when the JSON has no country
     * key.
     */
    public Country getCountry(){
        return country;
    }

	/**
	 * Only the code is reported, so two states with the same code but different names, flags or
	 * countries give equal arrays.
	 */
	@Override
    public Object[] getHashable() {
        return new Object[] {code};
    }

	@Override
    public String getName() {
        return name;
    }

	@Override
    public boolean isLegalResidence() {
        return legalResidence;
    }
}
