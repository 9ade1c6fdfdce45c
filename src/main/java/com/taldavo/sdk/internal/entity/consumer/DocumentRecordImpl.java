/*
 * Uploaded document record read from JSON and identified through AbsIdEntity, with a name, a
 * description, an attachment reference, a source id and an upload time. The getters return fields
 * as stored, except getUploadDate, which converts the stored text on each call.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;

import app.consumer.ConsumerForm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DocumentRecordImpl extends AbsIdEntity implements ConsumerForm {

    public static final AbsParcelableEntity.ParcelableEntityCreator<DocumentRecordImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DocumentRecordImpl.class);

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("attachment")
    private AttachmentReferenceImpl attachment;

    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    @Expose
    @SerializedName("uploadDate")
    private String uploadDate;

    public AttachmentReferenceImpl getAttachment() {
        return attachment;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Treats uploadDate as epoch milliseconds in decimal text and returns a new Date on each call;
     * a null or non-numeric value throws NumberFormatException.
     */
    public Date getUploadDate() {
        return new Date(Long.parseLong(uploadDate));
    }
}
