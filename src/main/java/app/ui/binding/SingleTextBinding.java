/*
 * Abstract base for bindings whose layout has one text view. It stores the view that a subclass
 * maps and passes in as the final titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    public final TextView titleText;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
