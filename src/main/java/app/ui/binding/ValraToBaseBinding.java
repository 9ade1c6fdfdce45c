/*
 * Abstract base binding for the add-clinic bottom sheet, exposing its action button, close button
 * and service key edit text as public final fields. The static inflate method inflates
 * bottom_sheet_add_clinic through DataBindingUtil and returns the binding the library builds for
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class ValraToBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton valraToButton;
    @NonNull

    public final AppCompatImageButton closeButton;

    @NonNull
    public final VirtualCareEditText serviceKeyEditText;

    /**
     * Views arrive from a subclass in this parameter order; three of them are stored, each field
     * holding the argument passed for it.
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
     * Set to 0 in the static block below.
     */
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    /** Inflates a bottom_sheet_add_clinic and returns its binding. */
    public static ValraToBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as ValraToBaseBinding, so the binding made for
        // bottom_sheet_add_clinic must be of that type or this return fails its cast.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_clinic, root, attachToRoot);
    }
}
