/*
 * Keeps the inflated pharmacy-card binding for one list row and returns it from getBinding, where
 * the BindingViewHolder superclass can use it.
 */
package app.pharmacy.mailorder;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.BaseProviderCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MailOrderViewHolder extends BindingViewHolder<PharmacyItem> {

    public MailOrderViewHolder(BaseProviderCardBinding binding, int variableId) {
        super(binding, variableId);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final BaseProviderCardBinding binding;

    /**
     * Returns the binding stored at construction.
     */
    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }
}
