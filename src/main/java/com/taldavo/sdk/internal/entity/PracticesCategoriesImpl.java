package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.internal.entity.practice.CategoryImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;

import app.model.PracticesCategories;
import app.model.scheduling.CategoryGroup;
import app.model.scheduling.SchedulingOptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A POJO class for handling a collection of {@link CategoryImpl} and {@link PracticeImpl} entities.
 */
public class PracticesCategoriesImpl extends AbsHashableEntity implements PracticesCategories {

    @Expose
    @SerializedName("practices")
    private List<PracticeImpl> practices;

    @Expose
    @SerializedName("categories")
    private List<CategoryImpl> categories;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<PracticesCategoriesImpl> CREATOR = new ParcelableEntityCreator<>(
        PracticesCategoriesImpl.class);

    public List<CategoryGroup> getCategories() {
        // Returns the same list cast to List<CategoryGroup>, not a copy.
        return (List<CategoryGroup>) (List<?>) categories;
    }

    @Override
    public Object[] getHashable() {
        // Both lists count, so a change in either changes the hashable values.
        return new Object[] { this.categories, this.practices };
    }

    /**
     * Gets the list of {@link SchedulingOptions} for this response.
     *
     * @return the list of {@link SchedulingOptions}
     */
    public List<app.model.scheduling.SchedulingOptions> getPractices() {
        return (List<app.model.scheduling.SchedulingOptions>) (List<?>) this.practices;
    }

}
