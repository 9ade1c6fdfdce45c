/*
 * A row holder for one attached image that keeps the image preview binding in a typed field and
 * returns it from getBinding.
 */
package app.triage.attachments;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.ImagePreviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AttachedImageViewHolder extends BindingViewHolder<AttachedImage> {
  public final ImagePreviewBinding binding5;

  @Override public ViewDataBinding getBinding() {
    return binding5;
  }

  public AttachedImageViewHolder(ImagePreviewBinding binding, int version) {
    super(binding, version);
    // The null check runs after the superclass has already received the binding, since the super
    // call has to come first.
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding5 = binding;
  }
}
