/*
 * Abstract Gson-mapped base for tracker components. It adds full and short unit-of-measure
 * descriptions to the uuid, title and id inherited from AbsTrackerImpl.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.Identified;

/**
 * Abstract base class of Tracker components
 */
public abstract class AbsTrackerComponentImpl extends AbsTrackerImpl implements Identified {

    /**
     * The Java field name differs from the JSON key. The serialized name maps the key
     * unitOfMeasureFullDescription onto this field.
     */
    @SerializedName(value = "unitOfMeasureFullDescription")
    @Expose
    private String unitOfMeasurementFullDescription;

    @SerializedName(value = "unitOfMeasureShortDescription")
    @Expose
    private String unitOfMeasurementShortDescription;

    public String getUnitOfMeasurementFullDescription() {
        return unitOfMeasurementFullDescription;
    }

    public String getUnitOfMeasurementShortDescription() {
        return unitOfMeasurementShortDescription;
    }
}
