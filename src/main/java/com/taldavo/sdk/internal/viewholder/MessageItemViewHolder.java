package com.taldavo.sdk.internal.viewholder;

import chat.visit.app.databinding.ChatItemBinding;
import app.visit.ChatMessage;

public class MessageItemViewHolder extends BaseItemViewHolder<ChatMessage> {

    public final ChatItemBinding controller;

    public MessageItemViewHolder(ChatItemBinding controller) {
        super(controller.getRoot());
        this.controller = controller;
    }

    @Override
    public void bind(ChatMessage message) {
        // executePendingBindings applies the message now instead of next frame, so recycled rows
        // never show stale content.
        controller.setChatMessage(message);
        controller.executePendingBindings();
    }
}
