/*
 * Holds an insurance plan, with an id, read from JSON. Besides its name, qualifier and suffix and
 * feed flags, it returns its nested `PayerInfoImpl` as a `SubscriberIdFormat`. It answers whether
 * a card image exists from the links inherited from its base entity.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.api.model.insurance.HealthPlan;
import app.api.model.insurance.SubscriberIdFormat;

@SuppressWarnings({"unused", "RedundantIfStatement"})
public class HealthPlanImpl extends AbsIdEntity implements HealthPlan {
    public static final AbsParcelableEntity.ParcelableEntityCreator<HealthPlanImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(HealthPlanImpl.class);

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("qualifier")
    @Expose
    private String qualifier;

    @SerializedName("usesSuffix")
    @Expose
    private boolean usesSuffix;

    @SerializedName("feedControlled")
    @Expose
    private boolean feedControlled;

    @SerializedName("payerInfo")
    @Expose
    private PayerInfoImpl payerInfo;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public SubscriberIdFormat getPayerInfo() {
        // The concrete `PayerInfoImpl` is upcast, so callers see only the `SubscriberIdFormat`
        // methods. The result is null when the JSON had no "payerInfo".
        return payerInfo;
    }

    public String getQualifier() {
        return qualifier;
    }

    @Override
    public boolean isFeedControlled() {
        return feedControlled;
    }

    @Override
    public boolean isUsesSuffix() {
        return usesSuffix;
    }

    @Override
    public boolean hasCardImage() {
        // Only the presence of a link named "cardImage" decides the answer. No image data is
        // fetched or checked here.
        return (getLink("cardImage") != null);
    }

}
