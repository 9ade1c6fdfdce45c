/*
 * Holds one prescription line of a visit as mapped from JSON by Gson. Name and description are not
 * stored here but read through the nested term on each call. The creation time arrives as a string
 * of epoch milliseconds and is turned into a UTC CalendarDate on request. The other fields are
 * returned exactly as received.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.health.TermImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.CalendarDate;
import app.model.Named;

/**
 * Visit RX item.
 */
public class VisitRxImpl extends AbsIdEntity implements Named {

    public static final ParcelableEntityCreator<VisitRxImpl> CREATOR = new ParcelableEntityCreator<>(VisitRxImpl.class);

    @SerializedName("term")
    @Expose
    private TermImpl term;

    @SerializedName("createDate")
    @Expose
    private String createDate;

    @SerializedName("dispenseAsWritten")
    @Expose
    private boolean dispenseAsWritten;

    @SerializedName("asNeeded")
    @Expose
    private boolean asNeeded;

    @SerializedName("stopWhenDirected")
    @Expose
    private boolean stopWhenDirected;

    @SerializedName("dosage")
    @Expose
    private String dosage;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("frequency")
    @Expose
    private String frequency;

    @SerializedName("instructions")
    @Expose
    private String instructions;

    @SerializedName("addlInstr")
    @Expose
    private String addlInstr;

    @SerializedName("pharmacyNote")
    @Expose
    private String pharmacyNote;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("refills")
    @Expose
    private int refills;

    @SerializedName("measurementUnitQualifier")
    @Expose
    private String measurementUnitQualifier;

    @SerializedName("hasBeenReported")
    @Expose
    private boolean hasBeenReported;

    @SerializedName("rxInstructions")
    @Expose
    private String rxInstructions;

    @Override
    public String getName() {
        // Delegates without a null check, so an entity whose JSON had no term throws
        // NullPointerException here.
        return term.getName();
    }

    public String getDescription() {
        return term.getDescription();
    }

    public CalendarDate getCreateDate() {
        // Null or "" gives null; any other value must parse as a long or Long.valueOf throws. The
        // result is read in UTC, unlike the local-zone date in VisitReportImpl.
        return TextUtils.isEmpty(createDate) ? null : CalendarDate.fromMillisUtc(Long.valueOf(createDate));
    }

    public String getDosage() {
        return dosage;
    }

    public boolean isDispenseAsWritten() {
        return dispenseAsWritten;
    }

    public boolean isAsNeeded() {
        return asNeeded;
    }

    public boolean isStopWhenDirected() {
        return stopWhenDirected;
    }

    public String getDuration() {
        return duration;
    }

    public int getRefills() {
        return refills;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getAddlInstr() {
        return addlInstr;
    }

    public String getPharmacyNote() {
        return pharmacyNote;
    }

    public String getRxInstructions() {
        return rxInstructions;
    }

    public String getQuantity() {
        // Kept as text, so any units or fractions are whatever the server sent.
        return quantity;
    }

    public String getMeasurementUnitQualifier() {
        return measurementUnitQualifier;
    }

    public boolean isHasBeenReported() {
        return hasBeenReported;
    }
}
