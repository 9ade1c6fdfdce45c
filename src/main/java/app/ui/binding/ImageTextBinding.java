/*
 * Abstract binding base that holds a title text view and a public MedicationItem view model for a
 * layout with an icon and a title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.medications.ui.MedicationItem;

public abstract class ImageTextBinding extends ViewDataBinding {

    public MedicationItem mViewModel;
    public final TextView titleView;
    public static final int layoutId = 0;

    /*package*/ ImageTextBinding(Object root, View view, int localFieldCount, ImageView iconView, TextView titleView) {
        super(root, view, localFieldCount);
        this.titleView = titleView;
    }

}
