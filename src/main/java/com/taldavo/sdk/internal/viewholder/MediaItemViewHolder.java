package com.taldavo.sdk.internal.viewholder;

import chat.visit.app.databinding.ChatMessageBinding;
import app.visit.ChatMessage;

public class MediaItemViewHolder extends BaseItemViewHolder<ChatMessage> {

  public final ChatMessageBinding controller;

  public MediaItemViewHolder(ChatMessageBinding controller) {
    super(controller.getRoot());
    this.controller = controller;
  }

  @Override
  public void bind(ChatMessage chatMessage) {
    // executePendingBindings applies the message now instead of next frame, so recycled rows never
    // show stale content.
    controller.setChatMessage(chatMessage);
    controller.executePendingBindings();
  }
}
