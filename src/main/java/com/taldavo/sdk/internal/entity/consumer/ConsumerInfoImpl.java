/*
 * Base consumer record extended by ConsumerImpl. Gson fills the birth date, address, member type,
 * email, legal residence and branding list, and the getters expose them through ConsumerRecord
 * types. Only legal residence has a setter here, and the birth date is kept as raw text and
 * converted on each getDob call.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AccountImpl;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.StateImpl;

import app.model.Address;
import app.model.CalendarDate;
import app.model.State;
import app.consumer.ConsumerRecord;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConsumerInfoImpl extends AccountImpl implements ConsumerRecord {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerInfoImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerInfoImpl.class);

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("address")
    private AddressImpl address;

    @Expose
    @SerializedName("memberType")
    private String memberType;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("legalResidence")
    private StateImpl legalResidence;

    @Expose
    @SerializedName("brandings")
    private ArrayList<String> brandings;

    public void setLegalResidence(StateImpl legalResidence) {
        this.legalResidence = legalResidence;
    }

    /**
     * Returns the stored AddressImpl itself, typed as Address; null when the JSON carried no
     * address.
     */
    @Override
    public Address getAddress() {
        return this.address;
    }

    @Override
    public List<String> getBrandings() {
        return brandings;
    }

    /**
     * The JSON field memberType is surfaced under the name consumer type.
     */
    @Override
    public String getConsumerType() {
        return this.memberType;
    }

    /**
     * Parses dob as a decimal count of milliseconds and builds a UTC CalendarDate from it, giving
     * a new object on every call. A null or non-numeric dob makes Long.parseLong throw
     * NumberFormatException.
     */
    @Override
    public CalendarDate getDob() {
        return CalendarDate.fromMillisUtc(Long.parseLong(dob));
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public State getLegalResidence() {
        return legalResidence;
    }

}
