/*
 * Holds one entry of a health summary: a nested `TermImpl` plus first and last occurrence times
 * and a self-reported flag. The occurrence times are kept as strings of epoch milliseconds. Each
 * getter call turns them into a `CalendarDate` in the device's default time zone. The name and
 * description come from the nested term, so they need `term` to be non-null. `getHashable`
 * supplies the raw fields that make up the entry's value.
 */
package com.taldavo.sdk.internal.entity.health;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.CalendarDate;
import app.model.Named;

import java.util.TimeZone;

@SuppressWarnings("unused")
public class HealthSummaryRecordImpl extends AbsHashableEntity implements Named {
    public static final AbsParcelableEntity.ParcelableEntityCreator<HealthSummaryRecordImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(HealthSummaryRecordImpl.class);

    @SerializedName("selfReported")
    @Expose
    private boolean selfReported;

    @SerializedName("firstOccurrence")
    @Expose
    private String firstOccurrence;

    @SerializedName("lastOccurrence")
    @Expose
    private String lastOccurrence;

    @SerializedName("term")
    @Expose
    private TermImpl term;

    public String getDescription() {
        // If `term` is null, this throws a `NullPointerException`. `getName` behaves the same way.
        return term.getDescription();
    }

    public CalendarDate getFirstOccurrence() {
        // A null or empty string gives null. Otherwise the string is parsed as decimal
        // milliseconds: "0" becomes the epoch instant, and non-numeric text throws a
        // `NumberFormatException`. Because the default zone is used, the calendar day can differ
        // between devices, unlike `SubscriptionImpl`, which uses UTC.
        if (TextUtils.isEmpty(firstOccurrence)) {
            return null;
        } else {
            return CalendarDate.fromMillis(Long.valueOf(firstOccurrence), TimeZone.getDefault());
        }
    }

    @Override
    public Object[] getHashable() {
        // The times are compared as raw strings, not as parsed dates. The nested term is included,
        // so its own equality counts.
        return new Object[]{firstOccurrence, lastOccurrence, selfReported, term};
    }

    public CalendarDate getLastOccurrence() {
        // This parses the same way as `getFirstOccurrence`, including returning null for an empty
        // string.
        if (TextUtils.isEmpty(lastOccurrence)) {
            return null;
        } else {
            return CalendarDate.fromMillis(Long.valueOf(lastOccurrence), TimeZone.getDefault());
        }
    }

    @Override
    public String getName() {
        return term.getName();
    }

    public boolean isSelfReported() {
        return selfReported;
    }
}
