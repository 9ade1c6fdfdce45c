/*
 * Generic RecyclerView holder that keeps its item view with its concrete type, so getView returns
 * it without a cast.
 */
package com.taldavo.sdk.internal.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewWrapperHolder<T extends View> extends RecyclerView.ViewHolder {

  private T view;

  public ViewWrapperHolder(T itemView) {
    super(itemView);
    this.view = itemView;
  }

  public T getView() {
    return view;
  }
}
