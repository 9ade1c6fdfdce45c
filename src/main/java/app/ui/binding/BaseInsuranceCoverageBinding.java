/*
 * Abstract data binding base for the insurance coverage sheet. It keeps the close image button and
 * the OK button as fields, along with a click listener that callers set through
 * setClickListener(). InsuranceCoverageBinding fills the views from its mapped slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInsuranceCoverageBinding extends ViewDataBinding {
    public static final int INIT_MARKER = 0;


    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final AppCompatImageView closeButton;
    public final AppCompatButton okButton;

    public BaseInsuranceCoverageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, AppCompatTextView insuranceCoverageQuestion, AppCompatTextView insuranceDisclaimerPlaceholderText, AppCompatButton okButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.okButton = okButton;
    }

    /** The click listener the bottom sheet hands over; its buttons get it from the sheet too. */
    public android.view.View.OnClickListener mClickListener;

    /**
     * Only stores the listener in mClickListener; no rebind is requested.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
