/*
 * Extends the basic practice data from PracticeInfoImpl with the fields used to show and schedule
 * with a practice: source id, address, phone and fax, hours, welcome text, rank, and scheduling
 * and payment flags. It adds SchedulingOptions on top of the VisitOptions the parent already
 * implements, and every value here comes from JSON with a read-only accessor.
 */
package com.taldavo.sdk.internal.entity.practice;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;

import app.model.Address;
import app.model.scheduling.SchedulingOptions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticeImpl extends PracticeInfoImpl implements SchedulingOptions {

    public static final AbsParcelableEntity.ParcelableEntityCreator<PracticeImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(PracticeImpl.class);

    @SerializedName("sourceId")
    @Expose
    private String sourceId;

    /**
     * Declared as AddressImpl for JSON mapping but handed out through the Address interface by
     * getAddress.
     */
    @Expose
    @SerializedName("address")
    private AddressImpl address;

    /**
     * phone and formattedPhone are separate server fields; nothing here formats one into the
     * other.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("formattedPhone")
    private String formattedPhone;

    @Expose
    @SerializedName("fax")
    private String fax;

    @Expose
    @SerializedName("hours")
    private String hours;

    @Expose
    @SerializedName("welcomeMessage")
    private String welcomeMessage;

    @Expose
    @SerializedName("showAvailableNow")
    private boolean showAvailableNow;

    @Expose
    @SerializedName("showScheduling")
    private boolean showScheduling;

    /**
     * The payment text further down is kept apart from this flag, so it may be set or null
     * whatever the flag says.
     */
    @Expose
    @SerializedName("paymentRequiredForScheduledVisits")
    private boolean paymentRequiredForScheduledVisits;

    @Expose
    @SerializedName("paymentRequiredForScheduledVisitsText")
    private String paymentRequiredForScheduledVisitsText;

    /**
     * A plain int that reads as 0 when absent; no ordering by rank happens here.
     */
    @Expose
    @SerializedName("rank")
    private int rank;

    @Override
    public String getSourceId() {
        return sourceId;
    }

    public Address getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getFormattedPhone() {
        return formattedPhone;
    }

    public String getFax() {
        return fax;
    }

    public String getHours() {
        return hours;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    @Override
    public boolean isShowAvailableNow() {
        return showAvailableNow;
    }

    @Override
    public boolean isShowScheduling() {
        return showScheduling;
    }

    public boolean isPaymentRequiredForScheduledVisits() {
        return paymentRequiredForScheduledVisits;
    }

    public String getPaymentRequiredForScheduledVisitsText() {
        return paymentRequiredForScheduledVisitsText;
    }

    public int getRank() {
        return rank;
    }
}
