/*
 * Consumer update payload that adds two serialized flags to the update fields of
 * AbsConsumerUpdateImpl: the appointment reminder texts setting and an ignore-propagation flag.
 * The three-argument constructor passes the consumer and field paths to the base class, then
 * copies ignorePropagation from the SDK instance.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.consumer.ConsumerMember;
import app.consumer.ConsumerSettings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class ConsumerUpdateImpl extends AbsConsumerUpdateImpl implements ConsumerSettings {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerUpdateImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerUpdateImpl.class);

    /**
     * The no-argument constructor leaves both flags false.
     */
    public ConsumerUpdateImpl() {
        super();
    }

    public ConsumerUpdateImpl(final ConsumerMember consumer, final Set<String> fieldPaths, final AWSDKImpl sdk) {
        super(consumer, fieldPaths, sdk);
        // sdk must be non-null, since getIgnorePropagation is called on it here.
        this.ignorePropagation = sdk.getIgnorePropagation();
    }

    @Expose
    @SerializedName("appointmentReminderTextsEnabled")
    private boolean appointmentReminderTextsEnabled;

    @Expose
    @SerializedName("ignorePropagation")
    private boolean ignorePropagation;

    public boolean isAppointmentReminderTextsEnabled() {
        return appointmentReminderTextsEnabled;
    }

    @Override
    public void setAppointmentReminderTextsEnabled(final boolean appointmentReminderTextsEnabled) {
        this.appointmentReminderTextsEnabled = appointmentReminderTextsEnabled;
    }
}
