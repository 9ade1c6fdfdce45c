/*
 * Abstract base for bindings of a provider list row. Subclasses pass nine views, and the
 * constructor stores the detail icon, name, container, visit text and rating bar in public final
 * fields. The static inflate() builds a binding for the row layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.providers.ProviderItem;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProviderAvailabilityTextView;

public abstract class ProviderRatingBindingBase extends ViewDataBinding {
    public final ImageView detailIcon;
    public final TextView nameText;
    public final ConstraintLayout container;
    public final TextView visitText;
    public final AppCompatRatingBar ratingBar;

    public ProviderItem mProvider;

    public ProviderRatingBindingBase(@androidx.annotation.Nullable Object component, @androidx.annotation.NonNull View view, int localFieldCount,
                                     @androidx.annotation.NonNull ImageView avatar
            , @androidx.annotation.NonNull ProviderAvailabilityTextView availability
            , @androidx.annotation.NonNull ImageView detailIcon
            , @androidx.annotation.NonNull TextView nameText
            , @androidx.annotation.NonNull ConstraintLayout container
            , @androidx.annotation.NonNull AppCompatTextView locationText
            , @androidx.annotation.NonNull TextView visitText
            , @androidx.annotation.NonNull AppCompatRatingBar ratingBar
            , @androidx.annotation.NonNull ImageView bookmarkButton
            ) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its table of field
        // observers from it.
        super(component, view, localFieldCount);

        this.detailIcon = detailIcon;
        this.nameText = nameText;
        this.container = container;
        this.visitText = visitText;
        this.ratingBar = ratingBar;
    }

    public static final int DEFAULT_VALUE = 0;

    /** Inflates a recyclerview_provider_row and returns its binding. */
    public static ProviderRatingBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate() picks the binding class tied to this layout. The result is
        // returned as this type, so a binding that does not extend it would fail at that cast.
        return DataBindingUtil.inflate(inflater, R.layout.recyclerview_provider_row, root, attachToRoot);
    }
}
