/*
 * Holds one text view and the AcceptedInsuranceModel variable for a layout that shows a single
 * label.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import insurance.list.AcceptedInsuranceModel;

public abstract class LabelItemBinding extends ViewDataBinding  {
    public static final int NONE;
    static {
        NONE = 0;
    }

    @NonNull
    public final AppCompatTextView labelText;
    /**
     * The model behind labelText. It is null until something assigns it.
     */
    public AcceptedInsuranceModel mLabelModel;

    /**
     * Only labelText is passed in and kept.
     */
    public LabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
