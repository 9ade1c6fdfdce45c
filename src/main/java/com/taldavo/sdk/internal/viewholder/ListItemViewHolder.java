/*
 * RecyclerView row holder that shows a ChatMessage through a ChatMessageBaseBinding layout, kept
 * public so callers can reach the binding.
 */
package com.taldavo.sdk.internal.viewholder;

import app.belrodex.databinding.ChatMessageBaseBinding;
import app.visit.ChatMessage;

public class ListItemViewHolder extends BaseItemViewHolder<ChatMessage> {

    public final ChatMessageBaseBinding controller;

    public ListItemViewHolder(ChatMessageBaseBinding controller) {
        super(controller.getRoot());
        this.controller = controller;
    }
    @Override
    public void bind(ChatMessage message) {
        controller.setMessage(message);
        // Executing bindings here applies the message before the row is laid out, not on the next
        // frame.
        controller.executePendingBindings();
    }
}
