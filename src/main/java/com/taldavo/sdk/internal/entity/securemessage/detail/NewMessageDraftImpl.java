/*
 * Draft for a brand-new message with no source message; the recipient comes from a contact picked
 * through the parent class, and the topic is set directly.
 */
package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.content.Context;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;

import app.model.message.reply.DraftReply;
import app.model.message.MessageItem;

import java.util.List;

/**
 * Implementation of {@link DraftReply}
 */
public class NewMessageDraftImpl extends AddressableMessageDraftImpl implements DraftReply {

    /**
     * Android Parcelable boiler plate.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<NewMessageDraftImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(NewMessageDraftImpl.class);

    public NewMessageDraftImpl(final Context appContext, final List<String> allowedAttachmentTypes, final int maxAttachmentSize) {
        // A null message makes the base constructor skip initFromMessage, so the subject stays
        // unset, the body stays empty and there are no source attachments.
        super(appContext, null, "New", allowedAttachmentTypes, maxAttachmentSize);
    }

    /**
     * @param topicType Topic Type Impl
     */
    public void setTopicType(final MessageItem topicType) {
        // The cast fails for any item that is not a TopicTypeImpl.
        this.topicType = (TopicTypeImpl) topicType;
    }

}
