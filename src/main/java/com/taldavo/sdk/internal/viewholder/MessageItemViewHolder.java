/*
 * RecyclerView row holder that shows a ChatMessage through a ChatItemBaseBinding2 layout, which
 * also uses the setChatMessage setter.
 */
package com.taldavo.sdk.internal.viewholder;

import app.belrodex.databinding.ChatItemBaseBinding2;
import app.visit.ChatMessage;

public class MessageItemViewHolder extends BaseItemViewHolder<ChatMessage> {

    public final ChatItemBaseBinding2 controller;

    public MessageItemViewHolder(ChatItemBaseBinding2 controller) {
        super(controller.getRoot());
        this.controller = controller;
    }

    @Override
    public void bind(ChatMessage message) {
        controller.setChatMessage(message);
        // Forcing pending bindings makes the new message visible within this bind call.
        controller.executePendingBindings();
    }
}
