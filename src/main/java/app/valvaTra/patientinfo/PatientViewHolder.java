/*
 * Ties a CheckableItemBinding to a BindingViewHolder for PatientsModel rows, passing the given
 * integer to the superclass and returning the same binding from getBinding.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.CheckableItemBinding;
import app.state.BindingViewHolder;

public final class PatientViewHolder extends BindingViewHolder<PatientsModel> {
    public final CheckableItemBinding binding;

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    public PatientViewHolder(CheckableItemBinding checkableItemBinding, int i) {
        super(checkableItemBinding, i);
        Intrinsics.checkNotNullParameter(checkableItemBinding, "binding");
        this.binding = checkableItemBinding;
    }
}
