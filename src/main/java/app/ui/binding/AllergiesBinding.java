/*
 * Gives typed references to the allergies screen's views, so callers reach them without looking
 * them up by id. The constructor receives seven views but keeps only four as fields: the recycler,
 * the cant-find text, the continue button and the stepper. The header container, header divider
 * and header title are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AllergiesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE =  0 ;
    public final RecyclerView allergiesRecyclerView;
    public final TextView cantFindAllergyTextView;
    public final AppCompatButton continueButton;
    public final LinearLayout visitIntakeStepper;

    public AllergiesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView allergiesRecyclerView, TextView cantFindAllergyTextView, AppCompatButton continueButton, LinearLayout headerContainer, View headerDivider, TextView headerTextView, LinearLayout visitIntakeStepper) {
        // _localFieldCount is the number of observable fields the base class watches for this
        // binding; AllergiesBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.allergiesRecyclerView = allergiesRecyclerView;
        this.cantFindAllergyTextView = cantFindAllergyTextView;
        this.continueButton = continueButton;
        this.visitIntakeStepper = visitIntakeStepper;
    }

}
