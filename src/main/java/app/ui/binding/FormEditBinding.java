/*
 * Abstract binding for an edit form that holds a save button, two edit fields, four labels, a
 * container and an error text for a subclass to work with. The constructor receives thirteen views
 * and stores nine of them as fields, matched by position rather than by name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class FormEditBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final VirtualCareEditText emailEdit;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;
    @NonNull
    public final LinearLayoutCompat emailContainer;
    @NonNull
    public final VirtualCareEditText textEdit;
    @NonNull
    public final AppCompatTextView errorText;

    /**
     * The emailContainer field receives the imageContainer argument, and the errorText field
     * receives imageErrorText. The TextInputLayout arguments emailContainer and textContainer, as
     * well as the errorText and hintText arguments, are not stored.
     */
    public FormEditBinding(final Object o, final View view, final int n, final AppCompatButton saveButton, final TextInputLayout emailContainer, final VirtualCareEditText emailEdit, final AppCompatTextView errorText, final AppCompatTextView hintText, final AppCompatTextView firstLabel, final AppCompatTextView secondLabel, final AppCompatTextView thirdLabel, final AppCompatTextView fourthLabel, final TextInputLayout textContainer, final LinearLayoutCompat imageContainer, final VirtualCareEditText textEdit, final AppCompatTextView imageErrorText) {
        super(o, view, n);
        this.saveButton = saveButton;
        this.emailEdit = emailEdit;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.emailContainer = imageContainer;
        this.textEdit = textEdit;
        this.errorText = imageErrorText;
    }
}
