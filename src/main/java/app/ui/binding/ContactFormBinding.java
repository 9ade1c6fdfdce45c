/*
 * Gives typed references to a four-field contact form: a submit button, four edit fields, the
 * first two input layouts and a container. The constructor receives every view the layout maps,
 * including labels, helper texts and the third and fourth input layouts. It stores only eight of
 * them, and the rest are dropped after the super call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class ContactFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE =  0 ;
    /**
     * Named continueButton, but it is filled from the submitButton argument.
     */
    public final AppCompatButton continueButton;
    public final VirtualCareEditText firstField;
    public final TextInputLayout firstLayout;
    public final VirtualCareEditText secondField;
    public final TextInputLayout secondLayout;
    public final VirtualCareEditText thirdField;
    public final LinearLayout container;
    public final VirtualCareEditText fourthField;

    public ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton, VirtualCareEditText firstField, TextView firstLabel, TextInputLayout firstLayout, TextView firstHelper, TextView secondLabel, VirtualCareEditText secondField, TextView secondHelper, TextInputLayout secondLayout, TextView thirdLabel, VirtualCareEditText thirdField, TextView thirdHelper, TextInputLayout thirdLayout, TextView fourthLabel, LinearLayout container, VirtualCareEditText fourthField, TextView fourthHelper, TextInputLayout fourthLayout, TextView containerHelper) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = submitButton;
        this.firstField = firstField;
        this.firstLayout = firstLayout;
        this.secondField = secondField;
        this.secondLayout = secondLayout;
        this.thirdField = thirdField;
        this.container = container;
        this.fourthField = fourthField;
    }

}
