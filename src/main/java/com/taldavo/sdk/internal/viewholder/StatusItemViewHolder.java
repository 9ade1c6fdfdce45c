/*
 * RecyclerView row holder that shows a ChatMessage through a ChatTimeBaseBinding layout, kept
 * public so callers can reach the binding.
 */
package com.taldavo.sdk.internal.viewholder;

import app.belrodex.databinding.ChatTimeBaseBinding;
import app.visit.ChatMessage;

public class StatusItemViewHolder extends BaseItemViewHolder<ChatMessage> {

    public final ChatTimeBaseBinding controller;

    public StatusItemViewHolder(ChatTimeBaseBinding controller) {
        super(controller.getRoot());
        this.controller = controller;
    }
    @Override
    public void bind(ChatMessage message) {
        controller.setMessage(message);
        // Bindings execute at once so the recycled row's content matches this message before
        // drawing.
        controller.executePendingBindings();
    }
}
