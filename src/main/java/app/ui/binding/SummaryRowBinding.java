/*
 * Declares an abstract binding for a row with two texts and an icon. It also holds a public
 * WaitingRoomItem variable that this class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.waitingroom.WaitingRoomItem;

public abstract class SummaryRowBinding extends ViewDataBinding {
    public static final int ID_NONE = 0;

    public WaitingRoomItem item;
    public final TextView bodyText;
    public final ImageView iconImage;
    public final TextView titleText;

    public SummaryRowBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView title, ImageView icon, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);

        // The title parameter is stored in bodyText, and the subtitle parameter in titleText.
        this.bodyText = title;
        this.iconImage = icon;
        this.titleText = subtitle;
    }
}
