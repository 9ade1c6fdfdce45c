/*
 * Tracker reading set parsed from JSON: a long timestamp, a source string and a list of data
 * points. getDate converts the timestamp to a cached Date, and getData exposes the points as plain
 * Objects.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Tracker entity implementation
 */
public class TrackerImpl
        extends AbsSDKEntity
        implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackerImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackerImpl>(TrackerImpl.class);

    @SerializedName(value = "date")
    @Expose
    private long date;
    @SerializedName(value = "source")
    @Expose
    private String source;
    @SerializedName(value = "data")
    @Expose
    private List<TrackerDataPointImpl> data;
    private transient Date dateValue;

    public List<Object> getData() {
        // Returns the same list object widened through List<?>, not a copy. The result is null
        // when the JSON had no data key.
        return (List<Object>) (List<?>) data;
    }

    public Date getDate() {
        if (dateValue == null) {
            dateValue = new Date(date);
        }
        return dateValue;
    }

    public String getSource() {
        return source;
    }


}
