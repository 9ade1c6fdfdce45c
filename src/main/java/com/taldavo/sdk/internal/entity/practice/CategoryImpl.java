/*
 * Represents a category group with a title and its list of subcategories, exposed through the
 * CategoryGroup interface.
 */
package com.taldavo.sdk.internal.entity.practice;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.scheduling.CategoryGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryImpl extends AbsIdEntity implements CategoryGroup {

    public static final AbsParcelableEntity.ParcelableEntityCreator<CategoryImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(CategoryImpl.class);

    @Expose
    @SerializedName("title")
    private String title;

    @SerializedName("subCategories")
    @Expose
    private List<SubCategoryImpl> subCategories;

    public String getTitle() {
        return title;
    }

    /**
     * Casts through the raw List type to return the very same list as List<Object>; elements stay
     * SubCategoryImpl, nothing is copied, and a missing subCategories key gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Object> getSubCategories() {
        return (List<Object>) (List) subCategories;
    }
}
