package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

/**
 * Base for the add-service-key binding. Only three of the layout's seven child views are exposed
 * as fields.
 */
public abstract class ValraToBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton valraToButton;
    @NonNull

    public final AppCompatImageButton closeButton;

    @NonNull
    public final VirtualCareEditText serviceKeyEditText;

    /**
     * All seven views are accepted, but the two labels, the description and the TextInputLayout
     * are not stored, so this type cannot reach them afterwards.
     */
    public ValraToBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView addMyClinicLabel,
            AppCompatButton valraToButton, AppCompatTextView valraToDescription,
            AppCompatImageButton closeButton, AppCompatTextView optionalLabel,
            VirtualCareEditText serviceKeyEditText, TextInputLayout serviceKeyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valraToButton = valraToButton;
        this.closeButton = closeButton;
        this.serviceKeyEditText = serviceKeyEditText;
    }

    /**
     * A static final field must be assigned exactly once; the static block below does that.
     */
    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
