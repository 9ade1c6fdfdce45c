/*
 * Row holder for the sharing list that keeps the typed item binding. Binding a model first runs
 * the base class's bind, then sets the model as the binding's dependent variable so the layout's
 * expressions read that model.
 */
package app.meldevo;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.DependentItemBinding;

import org.melvirio.virtualcare.dependentInfo.DependentModel;

/**
 * View holder for a dependent in the sharing list
 */
public final class DependentSharingViewHolder extends BindingViewHolder<DependentModel> {
    public final DependentItemBinding binding;

    @Override
    public void bind(DependentModel dependentModel) {
        super.bind(dependentModel);
        this.binding.setDependent(dependentModel);
    }

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    public DependentSharingViewHolder(DependentItemBinding dependentItemBinding, int i) {
        super(dependentItemBinding, i);
        this.binding = dependentItemBinding;
    }
}
