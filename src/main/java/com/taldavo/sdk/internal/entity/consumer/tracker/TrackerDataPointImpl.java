/*
 * A single tracker reading parsed from JSON: a numeric value plus a measurement time kept as a
 * long. It sits on top of the inherited unit descriptions and identity, and getMeasurementDate
 * turns the long into a cached Date on demand.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.Identified;

import java.util.Date;

/**
 * Implementation of a tracker data point.
 */
public class TrackerDataPointImpl
        extends AbsTrackerComponentImpl
        implements Identified {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackerDataPointImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackerDataPointImpl>(TrackerDataPointImpl.class);

    @SerializedName(value = "measurementDate")
    @Expose
    private long measurementDate;
    @SerializedName(value = "value")
    @Expose
    private double value;
    /**
     * Cache for getMeasurementDate. It is transient, so Gson and Java serialization skip it, and
     * it stays null after parsing until the first call.
     */
    private transient Date measurementDateValue;

    /**
     * Get the measurement date.
     *
     * @return a {@link java.util.Date}
     */
    public Date getMeasurementDate() {
        // The Date is built on first use from measurementDate, read as milliseconds since the
        // epoch. Later calls return the same cached object.
        if (measurementDateValue == null) {
            measurementDateValue = new Date(measurementDate);
        }
        return measurementDateValue;
    }

    /**
     * Get the data point value.
     *
     * @return a double
     */
    public double getValue() {
        return value;
    }
}
