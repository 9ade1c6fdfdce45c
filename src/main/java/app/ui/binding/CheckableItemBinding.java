/*
 * Abstract data-binding base for a list row: a check box and a name label inside a
 * ConstraintLayout, with a PatientsModel held in viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.valvaTra.patientinfo.PatientsModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final ConstraintLayout container;
    public PatientsModel viewModel;

    /**
     * Subclasses pass the inflated views here and each is kept as a final field, so the order of
     * the three view arguments must match this parameter list.
     */
    public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , ConstraintLayout root
            , CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        // The row's ConstraintLayout comes in as the root parameter and is exposed as container.
        this.container = root;
        this.checkBox = checkBox;
    }
}
