/*
 * Holds one TURN server entry read from JSON: a list of server URLs together with the username and
 * credential that go with them.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a TURN server configuration.
 */public class TurnServerConfiguration extends AbsParcelableEntity {
	
	public static final AbsParcelableEntity.ParcelableEntityCreator<TurnServerConfiguration> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<TurnServerConfiguration>(TurnServerConfiguration.class);

	/**
	 * These fields are public as well as readable through getters, so any code may read or replace
	 * them directly.
	 */
	@Expose
    @SerializedName("urls")
    public List<String> urls;
	
	@Expose
    @SerializedName("username")
    public String username;
	
	@Expose
    @SerializedName("credential")
    public String credential;

	/**
	 * @return the credential
	 */
	public String getCredential() {
		return credential;
	}

	/**
	 * @return the urls
	 */
	public List<String> getUrls() {
		return urls;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

}
