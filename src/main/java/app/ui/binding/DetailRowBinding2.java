package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a label, a value and the LinearLayout that contains them. All three are final once
 * constructed.
 */
public abstract class DetailRowBinding2 extends ViewDataBinding {
    public static final int ID_NONE = 0;

    // views
    public final TextView label;
    public final LinearLayout container;
    public final TextView value;

    public DetailRowBinding2(Object bindingComponent, View root, int localFieldCount,
                               TextView label, LinearLayout container, TextView value) {
        super(bindingComponent, root, localFieldCount);

        this.label = label;
        this.container = container;
        this.value = value;
    }
}
