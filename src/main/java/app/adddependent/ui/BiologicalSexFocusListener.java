package app.adddependent.ui;

import android.view.View;

import app.ui.binding.DependentFormBinding;

/**
 * Opens the biological sex dropdown on every focus change, gained or lost, and never sets or
 * clears an error.
 */
public  final class BiologicalSexFocusListener  implements View.OnFocusChangeListener {

    public final DependentFormBinding binding;

    public BiologicalSexFocusListener(DependentFormBinding dependentFormBinding) {
        this.binding = dependentFormBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.binding.biologicalSexInput.showDropDown();
    }
}
