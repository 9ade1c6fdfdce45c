/*
 * Abstract base binding for a medical conditions screen. It stores the search view, the list of
 * conditions, its empty-state text, the can't-find text, the continue button and the stepper
 * layout as public final fields. Subclasses look these views up and pass them in through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MedicalConditionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cantFindMedicalConditionTextView;
    @NonNull

    public final AppCompatButton continueButton;
    @NonNull
    public final TextView medicalConditionsEmpty;

    @NonNull
    public final RecyclerView medicalConditionsRecyclerView;

    @NonNull
    public final SearchView searchView;
    @NonNull
    public final LinearLayout visitIntakeStepper;

    /**
     * Receives the views in this parameter order from the subclass; six of them are kept as public
     * fields, and each field holds exactly the argument passed for it.
     */
    public MedicalConditionsBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView cantFindMedicalConditionTextView,
            AppCompatButton continueButton, View headerDivider, TextView headerTextView,
            TextView medicalConditionsEmpty, RecyclerView medicalConditionsRecyclerView,
            SearchView searchView, LinearLayout searchViewContainer,
            LinearLayout visitIntakeStepper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cantFindMedicalConditionTextView = cantFindMedicalConditionTextView;
        this.continueButton = continueButton;
        this.medicalConditionsEmpty = medicalConditionsEmpty;
        this.medicalConditionsRecyclerView = medicalConditionsRecyclerView;
        this.searchView = searchView;
        this.visitIntakeStepper = visitIntakeStepper;
    }

    /**
     * Assigned once in the static block below, where it is set to 0.
     */
    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
