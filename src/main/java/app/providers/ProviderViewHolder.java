/*
 * Holds a provider row's typed binding so adapter code can reach the row's views, and returns the
 * same binding to the BindingViewHolder base class through getBinding.
 */
package app.providers;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.ProviderRatingBindingBase;

public final class ProviderViewHolder extends BindingViewHolder<ProviderItem> {

  public final ProviderRatingBindingBase binding;

  public ProviderViewHolder(@NonNull ProviderRatingBindingBase binding, int brId) {
    super(binding, brId);
    this.binding = binding;
  }

  @Override public ViewDataBinding getBinding() {
    return binding;
  }
}
