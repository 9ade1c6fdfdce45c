/*
 * ViewHolder for one medication row, binding a MedicationItem through an ImageTextBinding built by
 * MedicationsAdapter.
 */
package app.medications.ui;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.ImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MedicationViewHolder extends BindingViewHolder<MedicationItem> {
    public final ImageTextBinding binding;

    @Override
    public ViewDataBinding getBinding() {
        // Returns the same binding that was passed to the superclass constructor, kept in a field
        // typed as ImageTextBinding.
        return this.binding;
    }

    public MedicationViewHolder(ImageTextBinding imageTextBinding, int i) {
        super(imageTextBinding, i);
        Intrinsics.checkNotNullParameter(imageTextBinding, "binding");
        this.binding = imageTextBinding;
    }
}
