/*
 * Read-only set of notification counters from JSON: total and unread inbox counts, the request
 * count, the appointment count, and a flag telling whether it is time for the next appointment.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.consumer.ConsumerExtra;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsImpl extends AbsSDKEntity implements ConsumerExtra {

    public static final AbsParcelableEntity.ParcelableEntityCreator<NotificationsImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(NotificationsImpl.class);

    /**
     * Keys missing from the JSON leave these counts at 0.
     */
    @Expose
    @SerializedName("totalInboxCount")
    private int totalInboxCount;

    @Expose
    @SerializedName("unreadInboxCount")
    private int unreadInboxCount;

    @Expose
    @SerializedName("meldeVoRequestCount")
    private int meldeVoRequestCount;

    @Expose
    @SerializedName("appointmentCount")
    private int appointmentCount;

    /**
     * The JSON key keeps its "is" prefix while the field drops it; isTimeForNextAppointment adds
     * it back on the getter.
     */
    @Expose
    @SerializedName("isTimeForNextAppointment")
    private boolean timeForNextAppointment;

    public int getAppointmentCount() {
        return appointmentCount;
    }

    public int getMeldeVoRequestCount() {
        return meldeVoRequestCount;
    }

    public int getTotalInboxCount() {
        return totalInboxCount;
    }

    public int getUnreadInboxCount() {
        return unreadInboxCount;
    }

    public boolean isTimeForNextAppointment() {
        return timeForNextAppointment;
    }
}
