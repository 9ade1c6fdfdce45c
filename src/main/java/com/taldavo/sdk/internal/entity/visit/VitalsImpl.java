/*
 * Holds an optional set of patient vital signs that can be filled from JSON by Gson or set through
 * the VitalSigns setters. Every value is boxed, so a reading that was never taken stays null.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.visit.VitalSigns;

/**
 * This object represents patient vital signs
 * <p/>
 */
public class VitalsImpl extends AbsHashableEntity implements VitalSigns {

    public static final ParcelableEntityCreator<VitalsImpl> CREATOR = new ParcelableEntityCreator<>(VitalsImpl.class);

    @Expose
    @SerializedName("systolic")
    private Integer systolic;

    @Expose
    @SerializedName("diastolic")
    private Integer diastolic;

    @Expose
    @SerializedName("temperature")
    private Double temperature;

    @Expose
    @SerializedName("weight")
    private Double weight;

    @Override
    public Double getWeight() {
        return weight;
    }

    @Override
    public Double getTemperature() {
        return temperature;
    }

    @Override
    public Integer getDiastolic() {
        return diastolic;
    }

    @Override
    public Integer getSystolic() {
        return systolic;
    }

    @Override
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    @Override
    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    @Override
    public void setSystolic(Integer systolic) {
        this.systolic = systolic;
    }

    public boolean isEmpty() {
        // True only when all four readings are null; a single 0 makes it false.
        return systolic == null && diastolic == null && weight == null && temperature == null;
    }

    @Override
    public Object[] getHashable() {
        // Each reading is hashed in this fixed order, null entries included.
        return new Object[]{weight, temperature, diastolic, systolic};
    }

}
