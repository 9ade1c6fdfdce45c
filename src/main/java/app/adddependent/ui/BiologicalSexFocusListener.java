package app.adddependent.ui;

import android.view.View;

import app.ui.binding.DependentFormBinding;

/**
 * Opens the biological sex dropdown when the field gains focus, and never sets or clears an error.
 */
public  final class BiologicalSexFocusListener  implements View.OnFocusChangeListener {

    public final DependentFormBinding binding;

    public BiologicalSexFocusListener(DependentFormBinding dependentFormBinding) {
        this.binding = dependentFormBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.binding.biologicalSexInput.showDropDown();
        }
    }
}
