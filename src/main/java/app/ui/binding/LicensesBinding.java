/*
 * Abstract binding with no views or variables of its own; it only passes its arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LicensesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public LicensesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
