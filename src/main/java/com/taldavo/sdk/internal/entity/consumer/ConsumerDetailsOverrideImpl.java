/*
 * Collects consumer detail overrides to be sent out: setters fill flat string fields that Gson
 * writes under the annotated names, and no getters read them back. Structured inputs are flattened
 * on the way in. setAddress splits an Address into its lines, city, state code and zip, and setDob
 * turns a CalendarDate into its toString form.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.Address;
import app.model.CalendarDate;
import app.consumer.ConsumerMarker;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerDetailsOverrideImpl extends AbsParcelableEntity implements ConsumerMarker {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerDetailsOverrideImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerDetailsOverrideImpl.class);

    @Expose
    @SerializedName("mrnId")
    private String mrnId;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("genderIdentityKey")
    private String genderIdentityKey;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("zipCode")
    private String zipCode;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * A null address leaves every address field as it was rather than clearing them. A non-null
     * address overwrites all five fields, and sets state to null when the address carries no
     * State.
     */
    public void setAddress(final Address address) {
        if (address != null) {
            this.address1 = address.getAddress1();
            this.address2 = address.getAddress2();
            this.city = address.getCity();
            // Only the state's code is kept, so the payload carries a code string rather than a
            // nested state object.
            this.state = address.getState() != null ? address.getState().getCode() : null;
            this.zipCode = address.getZipCode();
        }
    }

    public void setConsumerMrnId(final String mrnId) {
        this.mrnId = mrnId;
    }

    /**
     * Stores the date's toString text, so the wire form of dob is whatever CalendarDate.toString
     * produces; a null date sets dob to null.
     */
    public void setDob(final CalendarDate dob) {
        this.dob = dob != null ? dob.toString() : null;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public void setGenderIdentity(final String genderIdentityKey) {
        this.genderIdentityKey = genderIdentityKey;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }
}
