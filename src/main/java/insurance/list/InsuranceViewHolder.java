/*
 * View holder that keeps the typed LabelItemBinding for one accepted insurance row and returns it
 * from getBinding, passing the binding and the integer argument on to BindingViewHolder.
 */
package insurance.list;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.LabelItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceViewHolder extends BindingViewHolder<AcceptedInsuranceModel> {
    public final LabelItemBinding binding;

    public InsuranceViewHolder(LabelItemBinding insuranceRowBinding, int i) {
        super(insuranceRowBinding, i);
        Intrinsics.checkNotNullParameter(insuranceRowBinding, "binding");
        // Kept as a public typed field so callers can reach LabelItemBinding members without
        // casting getBinding's result.
        this.binding = insuranceRowBinding;
    }

    @Override // app.state.BindingViewHolder
    public ViewDataBinding getBinding() {
        return this.binding;
    }
}
