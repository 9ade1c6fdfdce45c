/*
 * Abstract base for button bar bindings. It keeps the back, primary and secondary buttons as final
 * fields that code holding the binding can reach directly; a subclass maps the layout and passes
 * the views in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    public final ImageButton backButton;
    public final Button primaryButton;
    public final Button secondaryButton;

    public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, Button primaryButton, ImageView imageView, TextView titleText, Button secondaryButton, TextView dividerText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
