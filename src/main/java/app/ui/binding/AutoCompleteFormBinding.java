/*
 * Abstract binding for a form holding a drop-down and an additional-information field, with a
 * TriageQuestionItem variable in mViewModel. The constructor keeps four of the six views it
 * receives, and no code here sets mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import app.valvaTra.triage.TriageQuestionItem;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {
    public final TextInputLayout additionalInfoLayout;
    public final TextView btnTVHeading;
    public final LinearLayout containerView;
    public final TextInputLayout dropDownLayout;
    public TriageQuestionItem mViewModel;

    /**
     * additionalInfoText and dropDown only fill their positions. The two layouts, the heading and
     * the container are kept under their own names.
     */
    public AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VirtualCareEditText additionalInfoText
        , TextInputLayout additionalInfoLayout
        , TextView btnTVHeading
        , VirtualCareAutoCompleteEditText dropDown
        , LinearLayout containerView
        , TextInputLayout dropDownLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoLayout = additionalInfoLayout;
        this.btnTVHeading = btnTVHeading;
        this.containerView = containerView;
        this.dropDownLayout = dropDownLayout;
    }

    public static final int sFieldCount = 0;
}
