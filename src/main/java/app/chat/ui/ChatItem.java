package app.chat.ui;

import app.state.ItemPredicate;

import l0.q.c.j;

/**
 * Wraps one chat message. The wrapped object decides identity.
 */
public final class ChatItem implements ItemPredicate {
    public final h0.b.a.f.f0.b chatItem;
    public final String message;
    public final boolean isMember;

    @Override
    public boolean isSameItem(Object other) {
        ChatItem otherChat = (ChatItem)other;
        j.e(otherChat, "other");
        // Items are compared by their wrapped message objects, not by their decoded text.
        return j.a(otherChat.chatItem, this.chatItem);
    }

    public ChatItem(h0.b.a.f.f0.b chatItem) {
        j.e(chatItem, "chatItem");
        this.chatItem = chatItem;
        String decodedMessage = chatItem.getDecodedMessage();
        j.d(decodedMessage, "chatItem.decodedMessage");
        this.message = decodedMessage;
        // isMember picks the view type in ChatAdapter: sent when true, received otherwise.
        this.isMember = j.a(chatItem.getUserType(), "MEMBER");
    }
}
