package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ServiceKeyBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final AppCompatButton valraToButton;
    public final TextInputEditText serviceKeyInput;

    /**
     * Keeps only the button and the input field. The button arrives as btnValraTo and is
     * stored as valraToButton. The label, container and disclaimer are dropped.
     */
    public ServiceKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnValraTo, AppCompatTextView lblServiceKey,
            TextInputLayout serviceKeyContainer, AppCompatTextView serviceKeyDisclaimer,
            TextInputEditText serviceKeyInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valraToButton = btnValraTo;
        this.serviceKeyInput = serviceKeyInput;
    }
}
