/*
 * Row holder for the dependents list. It keeps the typed row binding so the adapter can reach the
 * row's root view, while the base class receives the same binding together with the number it is
 * given.
 */
package app.dependent.repository;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.DependentInfoBaseBinding;

import org.melvirio.virtualcare.dependentInfo.DependentModel;

/**
 * View holder for a row of the dependents list
 */
public final class DependentViewHolder extends BindingViewHolder<DependentModel> {
    public final DependentInfoBaseBinding binding;

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    public DependentViewHolder(DependentInfoBaseBinding dependentInfoBaseBinding, int i) {
        super(dependentInfoBaseBinding, i);
        this.binding = dependentInfoBaseBinding;
    }
}
