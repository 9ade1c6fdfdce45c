/*
 * Keeps one inflated retail-pharmacy row binding and returns it from getBinding, where the
 * BindingViewHolder superclass can use it.
 */
package app.pharmacy.retail;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.MapLocationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RetailPharmacyViewHolder extends BindingViewHolder<RetailPharmacyItem> {

    public RetailPharmacyViewHolder(MapLocationBinding binding, int variableId) {
        super(binding, variableId);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final MapLocationBinding binding;

    /**
     * Returns the binding stored at construction.
     */
    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }
}
