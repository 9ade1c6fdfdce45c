/*
 * Declares an abstract binding for a title row with an icon and an action button, plus a public
 * String variable named callbackValue. setValue is abstract, so a subclass decides what a given
 * string updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    public static final int ID_NONE = 0;

    // variables
    public String callbackValue;

    // views
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final AppCompatButton actionButton;

    //constructor for adding view bindings
    public TitleBinding2(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView titleText, AppCompatTextView caption,
                                AppCompatImageView icon, AppCompatButton actionButton,
                                ImageView captionIcon) {
        super(bindingComponent, root, localFieldCount);

        // caption and captionIcon are accepted but not stored, and the icon parameter is kept as
        // iconView.
        this.titleText = titleText;
        this.iconView = icon;
        this.actionButton = actionButton;
    }

    // accessor methods for variables
    public abstract void setValue(String text);
}
