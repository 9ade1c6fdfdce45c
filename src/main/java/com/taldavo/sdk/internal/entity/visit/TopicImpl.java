/*
 * Pairs a topic's title and description from JSON with a local selection flag that callers toggle;
 * VisitContextImpl keeps only the selected topics when it builds a request.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.visit.SelectableItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Intake form item. Represents a topic which a member may select.
 */
public class TopicImpl extends AbsIdEntity implements SelectableItem {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TopicImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(TopicImpl.class);

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    private boolean selected = false;

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
