/*
 * Holds one past visit as read from JSON by Gson, and exposes it through VisitSummary. The date
 * arrives as a string of epoch milliseconds and is parsed on every read, either to a raw long or
 * to a CalendarDate in the device's zone. The nested schedule and specialty objects are returned
 * as their interface types.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.CalendarDate;
import app.model.provider.ProviderSpecialty;
import app.visit.VisitSummary;
import app.visit.VisitTiming;

import java.util.TimeZone;

public class VisitReportImpl extends AbsHashableEntity implements VisitSummary {

    public static final ParcelableEntityCreator<VisitReportImpl> CREATOR = new ParcelableEntityCreator<>(VisitReportImpl.class);

    @SerializedName("providerName")
    @Expose
    private String providerName;

    @SerializedName("memberName")
    @Expose
    private String memberName;

    @SerializedName("memberProxyName")
    @Expose
    private String memberProxyName;

    /**
     * Both date getters parse this text each time they are called, so a value that is not a whole
     * number makes them throw NumberFormatException.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("disposition")
    @Expose
    private String disposition;

    @SerializedName("completed")
    @Expose
    private boolean completed;

    @SerializedName("schedule")
    @Expose
    private VisitScheduleImpl schedule;

    @SerializedName("endReason")
    @Expose
    private String endReason;

    @SerializedName("specialty")
    @Expose
    private ProviderTypeImpl specialty;

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public long getRawDate() {
        // Null and "" both yield -1 rather than throwing; for example, "" gives -1 and "5000"
        // gives 5000.
        return TextUtils.isEmpty(date) ? -1 : Long.parseLong(date);
    }

    public CalendarDate getDate() {
        // Uses the device's current default zone, so the same millis can fall on different
        // calendar days on different devices.
        return TextUtils.isEmpty(date) ? null : CalendarDate.fromMillis(Long.parseLong(date), TimeZone.getDefault());
    }

    @Override
    public String getDisposition() {
        return disposition;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public VisitTiming getSchedule() {
        return schedule;
    }

    @Override
    public String getConsumerName() {
        return memberName;
    }

    public String getConsumerProxyName() {
        return memberProxyName;
    }

    public String getEndReason() {
        return endReason;
    }

    public ProviderSpecialty getSpecialty() {
        return specialty;
    }


    @Override
    public Object[] getHashable() {
        // Only these six values are hashed; schedule, endReason and specialty are left out, so two
        // reports differing only there give the same values.
        return new Object[]{providerName, memberName, memberProxyName, date, disposition, completed};
    }


}
