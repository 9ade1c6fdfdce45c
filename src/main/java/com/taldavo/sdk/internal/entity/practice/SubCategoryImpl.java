/*
 * Describes one subcategory by name and the number of practices in it, as read from JSON;
 * CategoryImpl holds a list of these.
 */
package com.taldavo.sdk.internal.entity.practice;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryImpl extends AbsIdEntity implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<SubCategoryImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(SubCategoryImpl.class);

    /**
     * A plain int, so a missing practiceCount reads as 0.
     */
    @SerializedName("practiceCount")
    @Expose
    private int practiceCount;

    @SerializedName("name")
    @Expose
    private String name;

    public int getPracticeCount() {
        return practiceCount;
    }

    public String getName() {
        return name;
    }
}
