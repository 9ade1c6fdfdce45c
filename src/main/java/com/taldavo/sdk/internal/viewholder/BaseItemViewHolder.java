/*
 * Common parent of the chat row holders: it hands the item view to RecyclerView.ViewHolder, and
 * each subclass fills that view from a ChatMessage in bind.
 */
package com.taldavo.sdk.internal.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.visit.ChatMessage;

public abstract class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ChatMessage message);
}
