/*
 * Abstract binding for a pharmacy chooser layout that keeps the close button and two text views
 * out of the ten views passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PharmacyChooserBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subHeaderText;
    @NonNull
    public final ImageButton closeButton;

    /**
     * Arguments are matched by position. Every view other than closeButton, headerText and
     * subHeaderText is dropped after the super call, including the chooseAPharmacyHeader text, the
     * icons and the dividers.
     */
    public PharmacyChooserBinding(final Object o, final View view, final int n, final TextView chooseAPharmacyHeader, final ImageButton closeButton, final View mailOrderDivider, final TextView mailOrderHeader, final ImageView mailOrderIcon, final TextView headerText, final View retailDivider, final TextView retailHeader, final ImageView retailIcon, final TextView subHeaderText) {
        super(o, view, n);
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.subHeaderText = subHeaderText;
    }
}
