package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.visit.ChatHistory;
import app.visit.ChatMessage;
import h0.f.c.d0.c;

import java.util.List;

/**
 * Batch of chat items together with the lastOrdinal value from the same payload.
 */
public class ChatReportImpl extends AbsParcelableEntity implements ChatHistory {
    public static final AbsParcelableEntity.ParcelableEntityCreator<ChatReportImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ChatReportImpl.class);

    @h0.f.c.d0.a
    @c("chatItems")
    private List<ChatItemImpl> chatItems;

    @h0.f.c.d0.a
    @c("lastOrdinal")
    private long lastOrdinal;

    @Override
    public List<ChatMessage> getChatItems() {
        // Same list object viewed as ChatMessage, not a copy.
        return (List<ChatMessage>) (List<?>) chatItems;
    }

    @Override
    public long getLastOrdinal() {
        return lastOrdinal;
    }
}
