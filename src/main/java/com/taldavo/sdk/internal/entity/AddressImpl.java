/*
 * Stores a postal address deserialized by Gson and exposes it through the Address interface with
 * getters and setters. The state and country setters take the interface types but store the
 * concrete StateImpl and CountryImpl, and getHashable returns the text and state fields while
 * leaving country out.
 */
package com.taldavo.sdk.internal.entity;

import app.model.Address;
import app.model.Country;
import app.model.State;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A generic class for handling Address objects.
 */
public class AddressImpl extends AbsHashableEntity implements Address {

    @Expose
    @SerializedName("address1")
    private String address1 = null;

    @Expose
    @SerializedName("address2")
    private String address2 = null;

    @Expose
    @SerializedName("city")
    private String city = null;

    @Expose
    @SerializedName("state")
    private StateImpl state = null;

    @Expose
    @SerializedName("zipCode")
    private String zipCode = null;

    @Expose
    @SerializedName("country")
    private CountryImpl country = null;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AddressImpl> CREATOR = new ParcelableEntityCreator<>(
        AddressImpl.class);

    @Override
    public String getAddress1() {
        return address1;
    }

    @Override
    public String getAddress2() {
        return address2;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public Country getCountry() {
        return country;
    }

    @Override
    public Object[] getHashable() {
        // Country is not in this array, so two addresses that differ only in country give the same
        // values here; the order is address1, address2, city, state, zipCode.
        return new Object[] { this.address1, this.address2, this.city, this.state, this.zipCode };
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public void setAddress1(String address) {
        this.address1 = address;
    }

    @Override
    public void setAddress2(String address) {
        this.address2 = address;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setCountry(Country country) {
        // Because of the cast, only a CountryImpl or null can be set; any other Country
        // implementation throws ClassCastException here.
        this.country = (CountryImpl) country;
    }

    @Override
    public void setState(State state) {
        // Same rule as setCountry: a State that is not a StateImpl throws ClassCastException,
        // while null is stored as is.
        this.state = (StateImpl) state;
    }

    @Override
    public void setZipCode(String zipcode) {
        this.zipCode = zipcode;
    }

}
