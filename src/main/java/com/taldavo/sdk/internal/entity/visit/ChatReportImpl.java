/*
 * Holds chat history read from JSON, as a list of chat items and a last ordinal served through the
 * ChatHistory interface.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.visit.ChatHistory;
import app.visit.ChatMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatReportImpl extends AbsParcelableEntity implements ChatHistory {
    public static final AbsParcelableEntity.ParcelableEntityCreator<ChatReportImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ChatReportImpl.class);

    @Expose
    @SerializedName("chatItems")
    private List<ChatItemImpl> chatItems;

    @Expose
    @SerializedName("lastOrdinal")
    private long lastOrdinal;

    @Override
    public List<ChatMessage> getChatItems() {
        // An unchecked view of the same list rather than a copy; it is valid because each
        // ChatItemImpl is a ChatMessage.
        return (List<ChatMessage>) (List<?>) chatItems;
    }

    @Override
    public long getLastOrdinal() {
        return lastOrdinal;
    }
}
