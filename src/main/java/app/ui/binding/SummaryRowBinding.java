package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.waitingroom.WaitingRoomItem;

/**
 * Holds the title, icon and subtitle views of a row. viewModel is a plain public field, and no
 * setter is declared here.
 */
public abstract class SummaryRowBinding extends ViewDataBinding {
    public static final int ID_NONE = 0;

    public WaitingRoomItem viewModel;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    public SummaryRowBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView title, ImageView icon, TextView subtitle) {
        // The views are final and fixed at construction. Only the superclass receives the
        // component and the field count.
        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
