/*
 * Abstract data binding base for a provider card with an icon, a title text and a subtitle text.
 * It also holds the PharmacyItem that ProviderCardBinding reads on each binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pharmacy.mailorder.PharmacyItem;

public abstract class BaseProviderCardBinding extends ViewDataBinding {

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Set through ProviderCardBinding.setVariable() with variable id 18. executeBindings() treats
     * null as an unselected item with no texts.
     */
    public PharmacyItem providerItem;

    public BaseProviderCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
