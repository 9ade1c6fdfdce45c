/*
 * Holds the views and the one text variable for the agreement layout's binding. The concrete
 * subclass maps the views, stores the text and copies it into agreementLabel when bindings run.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementBaseBinding extends ViewDataBinding  {

    @NonNull
    public final AppCompatTextView agreementLabel;
    /**
     * Written by the subclass's setVariable and read in its executeBindings. Null until set.
     */
    public String mAgreementText;

    /**
     * Of the five views passed in, only agreementLabel is stored as a field.
     */
    public AgreementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton agreeButton
        , AppCompatTextView agreementTitle
        , AppCompatImageView closeButton
        , AppCompatButton disAgreeButton
        , AppCompatTextView agreementLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementLabel = agreementLabel;
    }
}
