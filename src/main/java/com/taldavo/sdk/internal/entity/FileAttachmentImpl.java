/*
 * Carries a file being uploaded or a message draft: name, type, comment, target visit and the
 * content stream, all set by callers through setters. When it is parcelled through the shared Gson
 * creator, the transient stream is left out, so the receiving copy has no content to read.
 */
package com.taldavo.sdk.internal.entity;

import app.model.MessageDraft;
import app.model.Upload;
import app.visit.VisitDetails;

import java.io.InputStream;

/**
 * A generic class for handling file attachments being uploaded.
 */
public class FileAttachmentImpl extends AbsHashableEntity implements Upload, MessageDraft {

    private String comment;
    private String name;
    private String type;
    /**
     * Gson skips transient fields, so this stream is never written to a parcel and is null after
     * createFromParcel.
     */
    private transient InputStream inputStream;
    private VisitDetails visit;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<FileAttachmentImpl> CREATOR = new ParcelableEntityCreator<>(
        FileAttachmentImpl.class);

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public Object[] getHashable() {
        // Only type and name are returned; comment, visit and stream are left out.
        return new Object[] { type, name };
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public VisitDetails getVisit() {
        return visit;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public void setVisit(VisitDetails visit) {
        this.visit = visit;
    }

}
