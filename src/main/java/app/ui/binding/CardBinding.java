/*
 * Abstract base for card bindings. A subclass maps the layout's views and passes them in, and the
 * MaterialCardView is kept as a final field for code holding the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public CardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
