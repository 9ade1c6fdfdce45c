/*
 * Abstract binding for a provider card. It holds typed views for the logo, avatar, name, specialty
 * line, star rating, availability text and scheduled date, plus the ProviderInfo they show.
 * Subclasses implement setProvider() to store the provider and schedule a rebind.
 * ProviderCardBindingImpl reads mProvider when it next runs executeBindings().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.provider.detail.ProviderInfo;

import org.melvirio.virtualcare.providers.ProviderAvailabilityTextView;

public abstract class ProviderCardBinding2 extends ViewDataBinding {

    public final ImageView ascensionProviderLogo;
    /**
     * The root ConstraintLayout is passed in and kept in this class, so the subclass receives it
     * through the constructor.
     */
    public final ConstraintLayout rootLayout;
    public final ProviderAvailabilityTextView providerAvailability;
    public final ImageView providerAvatar;
    public final TextView providerName;
    public final TextView providerSpecialty;
    public final AppCompatRatingBar providerRating;
    public final AppCompatTextView scheduledDate;
    /**
     * Holds the last provider set through setProvider() and stays null until then. A null provider
     * binds empty text and a zero rating.
     */
    public ProviderInfo mProvider;

    public ProviderCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ascensionProviderLogo, ConstraintLayout rootLayout, ProviderAvailabilityTextView providerAvailability, ImageView providerAvatar, TextView providerName, TextView providerSpecialty, AppCompatRatingBar providerRating, AppCompatTextView scheduledDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ascensionProviderLogo = ascensionProviderLogo;
        this.rootLayout = rootLayout;
        this.providerAvailability = providerAvailability;
        this.providerAvatar = providerAvatar;
        this.providerName = providerName;
        this.providerSpecialty = providerSpecialty;
        this.providerRating = providerRating;
        this.scheduledDate = scheduledDate;
    }

    public abstract void setProvider(ProviderInfo Provider);

}
