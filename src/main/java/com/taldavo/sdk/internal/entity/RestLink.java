package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Supporting REST link model.
 */
public class RestLink extends AbsHashableEntity {

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<RestLink> CREATOR = new ParcelableEntityCreator<>(
        RestLink.class);

    /**
     * The Name of this link.
     */
    @Expose
    @SerializedName("name")
    public String name;

    /**
     * The URL of this link.
     */
    @Expose
    @SerializedName("url")
    public String url;

    @Override
    public Object[] getHashable() {
        // convertLinks keys on name only, even though name and url both count here.
        return new Object[] { this.name, this.url };
    }

    /**
     * Gets the internal name of this link.
     *
     * @return the internal name of this link
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gets the URL from the link.
     *
     * @return the URL from the link
     */
    public String getUrl() {
        return this.url;
    }

}
