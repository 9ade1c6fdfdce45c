/*
 * Describes an attachment that already exists, read from JSON with a name, size and type, and
 * supplies a comparator that orders such attachments by name.
 */
package com.taldavo.sdk.internal.entity;

import app.model.Attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * A generic class for handling attachments that already exist on the platform.
 */
public class AttachmentReferenceImpl extends AbsIdEntity implements Attachment {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("size")
    private Long size;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("sourceId")
    private Id sourceId;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AttachmentReferenceImpl> CREATOR = new ParcelableEntityCreator<>(
        AttachmentReferenceImpl.class);

    /**
     * Orders by String.compareTo on names, which is case-sensitive and by character code, so
     * "Zeta" sorts before "alpha"; every compared attachment needs a non-null name or compareTo
     * throws NullPointerException.
     */
    public static final Comparator<AttachmentReferenceImpl> NAME_COMPARATOR = new Comparator<AttachmentReferenceImpl>() {
        @Override
        public int compare(AttachmentReferenceImpl lh, AttachmentReferenceImpl rh) {
            return lh.getName().compareTo(rh.getName());
        }
    };

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Long getSize() {
        // A boxed Long, so this is null when the JSON has no size.
        return size;
    }

    @Override
    public String getType() {
        return type;
    }

}
