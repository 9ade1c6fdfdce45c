/*
 * RecyclerView row holder that shows a ChatMessage through a ChatMessageBaseBinding2 layout, whose
 * variable setter is setChatMessage rather than setMessage.
 */
package com.taldavo.sdk.internal.viewholder;

import app.belrodex.databinding.ChatMessageBaseBinding2;
import app.visit.ChatMessage;

public class MediaItemViewHolder extends BaseItemViewHolder<ChatMessage> {

  public final ChatMessageBaseBinding2 controller;

  public MediaItemViewHolder(ChatMessageBaseBinding2 controller) {
    super(controller.getRoot());
    this.controller = controller;
  }

  @Override
  public void bind(ChatMessage chatMessage) {
    controller.setChatMessage(chatMessage);
    // Bindings run immediately so a recycled row never shows the previous message.
    controller.executePendingBindings();
  }
}
