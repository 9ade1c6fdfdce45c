/*
 * RecyclerView row holder that shows a ChatMessage through a ChatBubbleBaseBinding layout, kept
 * public so callers can reach the binding.
 */
package com.taldavo.sdk.internal.viewholder;

import app.belrodex.databinding.ChatBubbleBaseBinding;
import app.visit.ChatMessage;

public class ChoiceItemViewHolder extends BaseItemViewHolder<ChatMessage> {

    public final ChatBubbleBaseBinding controller;

    public ChoiceItemViewHolder(ChatBubbleBaseBinding controller) {
        super(controller.getRoot());
        this.controller = controller;
    }
    @Override
    public void bind(ChatMessage message) {
        controller.setMessage(message);
        // Pending bindings run at once so the recycled row reflects the new message immediately.
        controller.executePendingBindings();
    }
}
