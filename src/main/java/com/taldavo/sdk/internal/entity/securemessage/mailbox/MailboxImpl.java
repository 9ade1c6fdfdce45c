/*
 * Holds the shared state and merge logic for a mailbox: a timestamp, a total and a sort direction.
 * Subclasses own the message list and expose it through the abstract accessors. mergeFrom copies
 * the incoming header fields, then replaces, appends or drops each incoming message, and ends with
 * a sort.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;

import app.messaging.MessageBase;
import app.messaging.MessageContainer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract public class MailboxImpl<T extends MessageBase, M extends MailboxMessageImpl> extends AbsSDKEntity
        implements MessageContainer<T> {

    @SerializedName("timestamp")
    @Expose
    public String timestamp;

    @SerializedName("total")
    @Expose
    public long total;

    /**
     * Defaults to "asc"; only setSortOrder changes it, and it resorts at once.
     */
    private String sortOrder = "asc";

    public abstract List<M> getMessageItems();

    public abstract void insertMessage(final int index, final M message);

    public abstract void addMessage(final M message);

    public void copyFrom(final MailboxImpl other) {
        this.timestamp = other.timestamp;
        this.total = other.total;
    }

    public void sortMessages() {
        Comparator comparator;
        // A null order counts as "asc" and selects the descending-timestamp comparator; every
        // other value selects the ascending one.
        if (sortOrder == null || "asc".equals(sortOrder)) {
            comparator = new SecureMessageImpl.DescendingTimestampComparator();
        } else {
            comparator = new SecureMessageImpl.AscendingTimestampComparator();
        }
        // In both subclasses getMessages returns the backing list itself, so this sort reorders
        // the stored messages.
        Collections.sort(getMessages(), comparator);
    }

    /**
     * Replace our existing messages with the updated messages. New messages are merged into their correct locations, updated messages are
     * replaced and deleted messages are removed.
     *
     * @param newMessages new/updated messages
     */
    public void mergeFrom(final MailboxImpl<T, M> newMessages) {
        if (newMessages != null) {
            copyFrom(newMessages);
            for (M message : newMessages.getMessageItems()) {
                // contains and indexOf match through the message type's equals. For example, with
                // stored [A, B, C] and an incoming B' equal to B, idx is 1: B is removed, and B'
                // is put back at 1 unless it is deleted.
                if (getMessageItems().contains(message)) {  // already present
                    // replace message in situ
                    int idx = getMessageItems().indexOf(message);
                    getMessageItems().remove(idx);
                    if (!message.isDeleted()) {
                        insertMessage(idx, message);
                    }
                } else { // inserting message
                    // append to end and sort
                    if (!message.isDeleted()) {
                        addMessage(message);
                    }
                }
            }
            sortMessages();
        }
    }

    @Override
    public abstract List<T> getMessages();

    @Override
    public Long getTimestamp() {
        // timestamp must hold a decimal long; null or non-numeric text makes parseLong throw
        // NumberFormatException.
        return Long.parseLong(timestamp);
    }

    public long getTotal() {
        return total;
    }

    public void setSortOrder(final String sortOrder) {
        this.sortOrder = sortOrder;
        sortMessages();
    }
}
