/*
 * Abstract base for secure messages that Gson fills with a subject, a topic, a timestamp string
 * and status flags, all held in public fields. getTimestamp and the two nested comparators each
 * parse dateString as a long, so it must hold a number for any of them to work. The comparators
 * cast their arguments to SecureMessageImpl, so they accept only Message objects of this class or
 * its subclasses.
 */
package com.taldavo.sdk.internal.entity.securemessage;

import com.taldavo.sdk.internal.entity.AbsIdEntity;

import app.model.message.Message;
import app.model.message.MessageItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * SDK internal implementation of {@link Message}
 */
public abstract class SecureMessageImpl extends AbsIdEntity implements Message {

    @Expose
    @SerializedName("subject")
    public String subject;
    @Expose
    @SerializedName("topicType")
    public TopicTypeImpl topicType;
    /**
     * Kept as a string, although every reader in this class parses it as a long.
     */
    @Expose
    @SerializedName("date")
    public String dateString;
    @Expose
    @SerializedName("isDeleted")
    public boolean deleted;
    @Expose
    @SerializedName("isSystemNotification")
    public boolean systemNotification;
    @Expose
    @SerializedName("isLastMessageInThread")
    public boolean lastMessageInThread;

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public Long getTimestamp() {
        // Parses on every call. A non-numeric string makes it throw NumberFormatException, and so
        // does null.
        return Long.parseLong(dateString);
    }

    /**
     * A grouping for this message
     *
     * @return {@link MessageItem} representing this grouping
     */
    public MessageItem getTopicType() {
        return topicType;
    }

    public boolean isLastMessageInThread() {
        return lastMessageInThread;
    }

    @Override
    public boolean isSystemNotification() {
        return systemNotification;
    }

    public static class AscendingTimestampComparator implements Comparator<Message> {
        @Override
        public int compare(final Message one, final Message other) {
            // Earlier timestamps sort first: with values 5 and 9, comparing 5 to 9 gives a
            // negative result, so the message stamped 5 comes before the one stamped 9.
            return Long.valueOf(Long.parseLong(((SecureMessageImpl) one).dateString))
                    .compareTo(Long.valueOf(Long.parseLong(((SecureMessageImpl) other).dateString)));
        }
    }

    /**
     * {@link Comparator} that orders messages by descending timestamp
     */
    public static class DescendingTimestampComparator implements Comparator<Message> {
        @Override
        public int compare(final Message one, final Message other) {
            // The operands are swapped, comparing other against one, so with 5 and 9 the result is
            // positive and the message stamped 9 sorts first.
            Long handle = Long.parseLong(((SecureMessageImpl) one).dateString);
            return Long.valueOf(Long.parseLong(((SecureMessageImpl) other).dateString)).compareTo(handle);
        }
    }
}
