package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a detail, a header and the LinearLayout that contains them. All three are final once
 * constructed.
 */
public abstract class DetailRowBinding2 extends ViewDataBinding {
    public static final int ID_NONE = 0;

    // views
    public final TextView detail;
    public final LinearLayout container;
    public final TextView header;

    public DetailRowBinding2(Object bindingComponent, View root, int localFieldCount,
                               TextView detail, LinearLayout container, TextView header) {
        super(bindingComponent, root, localFieldCount);

        this.detail = detail;
        this.container = container;
        this.header = header;
    }
}
