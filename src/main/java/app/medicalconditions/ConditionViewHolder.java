/*
 * View holder for a condition row that keeps a typed CheckableRowBinding next to the base
 * BindingViewHolder and returns that same binding from getBinding.
 */
package app.medicalconditions;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.CheckableRowBinding;
import app.state.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionViewHolder<T> extends BindingViewHolder<SelectableCondition<T>> {
  public final CheckableRowBinding binding;

  @Override
  public ViewDataBinding getBinding() {
    return this.binding;
  }

  public ConditionViewHolder(CheckableRowBinding binding, int variableId) {
    super(binding, variableId);
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }
}
