/*
 * RecyclerView row holder that shows a ChatMessage through a ChatItemBaseBinding layout, kept
 * public so callers can reach the binding.
 */
package com.taldavo.sdk.internal.viewholder;

import app.belrodex.databinding.ChatItemBaseBinding;
import app.visit.ChatMessage;

public class ActionItemViewHolder extends BaseItemViewHolder<ChatMessage> {

    public final ChatItemBaseBinding controller;

    public ActionItemViewHolder(ChatItemBaseBinding controller) {
        super(controller.getRoot());
        this.controller = controller;
    }
    @Override
    public void bind(ChatMessage message) {
        controller.setMessage(message);
        // Binding now, not on the next frame, keeps a recycled row from briefly showing its old
        // message.
        controller.executePendingBindings();
    }
}
