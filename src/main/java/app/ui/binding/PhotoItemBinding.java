/*
 * Abstract binding for a detail bottom sheet backed by a RetailPharmacyItem. It keeps a close
 * button, four text views and a confirm button as public final fields, and declares setItem for a
 * concrete subclass to implement. It also offers an inflate helper that hands
 * bottomsheet_retail_pharmacy_detail to DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pharmacy.retail.RetailPharmacyItem;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class PhotoItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageButton mCloseButton;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mDetailText;
    public final TextView mDateText;
    public final Button mConfirmButton;
    /**
     * Not final and never assigned in this class, so it stays null until a subclass or caller
     * stores an item.
     */
    public RetailPharmacyItem mItem;

    public PhotoItemBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageButton closeButton, View exitA2Container, ImageView exitA2IconView,
                            TextView primaryTitle, TextView subtitle, TextView details,
                            TextView feeText, Button chooseButton) {
        super(bindingComponent, root, localFieldCount);
        // Fields alias the live widgets passed in; the parameter order must match the subclass's
        // super call.
        this.mCloseButton = closeButton;
        this.mTitleText = primaryTitle;
        this.mSubtitleText = subtitle;
        this.mDetailText = details;
        this.mDateText = feeText;
        this.mConfirmButton = chooseButton;
    }

    /**
     * Implementations store the item and arrange for the views to refresh; this class holds no
     * binding logic.
     */
    public abstract void setItem(RetailPharmacyItem item);

    /** Inflates a bottomsheet_retail_pharmacy_detail and returns its binding. */
    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot must be false, and the inflated view then gets no layout
        // parameters from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.bottomsheet_retail_pharmacy_detail, root, attachToRoot);
    }
}
