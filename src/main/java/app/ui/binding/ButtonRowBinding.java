/*
 * Abstract binding base that keeps references to a row's message text view, close button and
 * action button for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final TextView messageView;
    public final ImageButton closeButton;
    public final Button actionButton;
    public static final int layoutId = 0;

    /*package*/ ButtonRowBinding(Object root, View view, int localFieldCount, TextView messageTitleText, ConstraintLayout parentView, TextView messageBodyText, ImageButton closeButton, ImageView startIcon, Button actionButton) {
        // localFieldCount goes straight to ViewDataBinding; messageTitleText is stored as
        // messageView.
        super(root, view, localFieldCount);
        this.messageView = messageTitleText;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }

}
