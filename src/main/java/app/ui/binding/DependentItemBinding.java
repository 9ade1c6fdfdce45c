/*
 * Abstract binding base for a dependent item layout that holds a label view, a value view and a
 * container layout, and leaves setDependent to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.melvirio.virtualcare.dependentInfo.DependentModel;

public abstract class DependentItemBinding extends ViewDataBinding {

    public DependentModel dependent;
    public final TextView labelView;
    public final TextView valueView;
    public final ConstraintLayout containerLayout;
    public static final int layoutId = 0;

    public abstract void setDependent(DependentModel dependent);

    /*package*/ DependentItemBinding(Object root, View view, int localFieldCount, TextView labelView, TextView valueView, ConstraintLayout containerLayout, RadioButton dependentRadioButton) {
        // localFieldCount goes straight to ViewDataBinding; the three kept views are assigned in
        // parameter order.
        super(root, view, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.containerLayout = containerLayout;
    }

}
