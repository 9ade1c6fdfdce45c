/*
 * Represents a message topic with a name and a key, which Gson reads into public fields and which
 * is exposed as MessageItem.
 */
package com.taldavo.sdk.internal.entity.securemessage;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.message.MessageItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SDK internal implementation of {@link MessageItem}
 */
public class TopicTypeImpl extends AbsHashableEntity implements MessageItem {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<TopicTypeImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(TopicTypeImpl.class);

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("key")
    public String key;

    public String getKey() {
        return key;
    }

    @Override
    public Object[] getHashable() {
        // Only key is hashed, so two topics that share a key but have different names give equal
        // hashable arrays; a null key becomes a null element.
        return new Object[]{key};
    }

    @Override
    public String getName() {
        return name;
    }
}
