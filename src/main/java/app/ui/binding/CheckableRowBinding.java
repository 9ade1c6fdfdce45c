/*
 * Abstract binding for a row with a label and a checkbox; it keeps those three views and holds a
 * slot for the SelectableCondition shown in the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.medicalconditions.SelectableCondition;

public abstract class CheckableRowBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Filled by CheckableRowImplBinding.setVariable with id 9 and null until then; executeBindings
     * treats null as empty text and an unchecked box.
     */
    public SelectableCondition mItem;

    /**
     * Views arrive in the order label, root layout, checkbox, which the subclass takes from
     * binding slots 1, 0 and 2.
     */
    public CheckableRowBinding(final Object o, final View view, final int n, final TextView labelText, final ConstraintLayout rootLayout, final CheckBox checkBox) {
        super(o, view, n);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }
}
