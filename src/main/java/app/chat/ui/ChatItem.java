/*
 * Wraps one chat message for the chat list. It caches the decoded text and whether the user type
 * is exactly "MEMBER". Two items count as the same list entry when their wrapped messages are
 * equal.
 */
package app.chat.ui;

import app.state.ItemPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItem implements ItemPredicate {
    public final app.visit.ChatMessage chatItem;
    public final String message;
    public final boolean isMember;

    @Override
    public boolean matches(Object other) {
        // The cast runs before the null check, so an argument that is not a ChatItem throws
        // ClassCastException.
        ChatItem otherChat = (ChatItem)other;
        Intrinsics.checkNotNullParameter(otherChat, "other");
        return Intrinsics.areEqual(otherChat.chatItem, this.chatItem);
    }

    public ChatItem(app.visit.ChatMessage chatItem) {
        Intrinsics.checkNotNullParameter(chatItem, "chatItem");
        this.chatItem = chatItem;
        String decodedMessage = chatItem.getDecodedMessage();
        Intrinsics.checkNotNullExpressionValue(decodedMessage, "chatItem.decodedMessage");
        this.message = decodedMessage;
        // Any other user type, including null, gives false, so the message is shown as received.
        this.isMember = Intrinsics.areEqual(chatItem.getUserType(), "MEMBER");
    }
}
