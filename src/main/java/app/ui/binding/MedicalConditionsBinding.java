/*
 * Concrete binding for the medical conditions screen. The public constructor calls mapBindings
 * with the id table to gather the root ConstraintLayout and nine child views, then forwards them
 * to MedicalConditionsBaseBinding. The screen has no bound variables, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test dirtyFlags under the object's
 * lock. The first pass is requested by invalidateAll at the end of construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class MedicalConditionsBinding extends MedicalConditionsBaseBinding {


    /**
     * Maps the nine layout ids to slots 1 to 9; mapBindings is asked for 10 slots so slot 0 stays
     * free for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchViewContainer, 1);
        sViewsWithIds.put(R.id.visitIntakeStepper, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.cantFindMedicalConditionTextView, 5);
        sViewsWithIds.put(R.id.headerDivider, 6);

        sViewsWithIds.put(R.id.continueButton, 7);
        sViewsWithIds.put(R.id.medicalConditionsRecyclerView, 8);
        sViewsWithIds.put(R.id.medicalConditionsEmpty, 9);
    }

    public final ConstraintLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1, so hasPendingBindings is
     * true from construction until the first pass.
     */
    public long dirtyFlags = -1L;

    public MedicalConditionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MedicalConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first one,
        // cantFindMedicalConditionTextView, comes from slot 5 and the last one,
        // visitIntakeStepper, from slot 2.
        super(bindingComponent, root, 0,
               (TextView)bindings[5],
                (AppCompatButton) bindings[7],
                (View) bindings[6],
                (TextView)bindings[3],
                (TextView)bindings[9],
                (RecyclerView) bindings[8],
                (SearchView)bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout)bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }

}
