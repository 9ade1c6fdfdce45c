/*
 * Holds the three text views and the DependentModel variable for the dependent info row's binding.
 * The subclass stores the model and fills the texts from its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.melvirio.virtualcare.dependentInfo.DependentModel;

public abstract class DependentInfoBaseBinding extends ViewDataBinding  {

    public static final int NONE;
    static {
        NONE = 0;
    }

    @NonNull
    public final TextView dependentNameText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    /**
     * Null until set. The subclass's executeBindings reads it.
     */
    public DependentModel mDependent;

    /**
     * Seven views are passed in, but only the three text views are kept. The divider, row, title
     * and guideline are not stored.
     */
    public DependentInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dependentNameText
        , View dependentDivider
        , TextView secondaryText
        , ConstraintLayout dependentRow
        , TextView tertiaryText
        , TextView sharedWithTitle
        , Guideline verticalGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dependentNameText = dependentNameText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
