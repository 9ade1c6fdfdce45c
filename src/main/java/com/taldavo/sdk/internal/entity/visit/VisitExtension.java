/*
 * Carries one visit-extension offer as deserialized, with its length in extensionTime and its
 * price in extensionCost; VisitImpl holds three of these, for the short, long and no-extension
 * choices.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitExtension extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitExtension> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitExtension.class);

    @Expose
    @SerializedName("extensionTime")
    private int extensionTime;

    @Expose
    @SerializedName("extensionCost")
    private double extensionCost;

    @Expose
    @SerializedName("engagementExtendType")
    private String engagementExtendType;

    public int getExtensionTime() {
        return extensionTime;
    }

    /**
     * Price of this one offer; VisitCostImpl keeps its own extensionCost field.
     */
    public double getExtensionCost() {
        return extensionCost;
    }
}
