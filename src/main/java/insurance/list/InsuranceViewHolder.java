package insurance.list;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.InsuranceRowBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the row binding it was given. getBinding returns that same instance.
 */
public final class InsuranceViewHolder extends BindingViewHolder<AcceptedInsuranceModel> {
    public final InsuranceRowBinding binding;

    public InsuranceViewHolder(InsuranceRowBinding insuranceRowBinding, int i) {
        super(insuranceRowBinding, i);
        Intrinsics.checkNotNullParameter(insuranceRowBinding, "binding");
        this.binding = insuranceRowBinding;
    }

    @Override // app.state.BindingViewHolder
    public ViewDataBinding getBinding() {
        return this.binding;
    }
}
