/*
 * Abstract binding base for a pharmacy detail sheet that keeps its close and select buttons, map
 * icon, name, address and phone texts and a second select action, and leaves setReview to a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.providers.ProviderItem;

public abstract class PharmacyDetailBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final Button selectButton;
    public final ImageView mapIcon;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView phoneText;
    public final Button selectAction;
    /**
     * Public and not final, so it can be replaced after construction; it starts as null.
     */
    public ProviderItem review;
    public static final int layoutId = 0;

    public abstract void setReview(ProviderItem review);

    /*package*/ PharmacyDetailBinding(Object root, View view, int localFieldCount, ImageView handleView, ImageButton closeButton, ConstraintLayout parentView, TextView mapTitleText, Button selectButtonView, ConstraintLayout nestedViewPager, View view1, ImageView mapIcon, TextView nameText, TextView addressText, RatingBar ratingView, TextView phoneText, TextView websiteText, Button selectAction) {
        // localFieldCount goes straight to ViewDataBinding; selectButtonView is stored as
        // selectButton, and the rest are kept under their own names.
        super(root, view, localFieldCount);
        this.closeButton = closeButton;
        this.selectButton = selectButtonView;
        this.mapIcon = mapIcon;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.selectAction = selectAction;
    }

}
