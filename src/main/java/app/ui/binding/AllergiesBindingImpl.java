/*
 * Concrete binding for the allergies layout. It maps the inflated view tree into an array by id,
 * hands the needed views to AllergiesBinding, and tags the root so the binding can be found from
 * it. There are no variables and no observed fields, so the dirty-flag cycle is minimal.
 * invalidateAll() sets bit 0x1 and requests a rebind, hasPendingBindings() reports that bit, and
 * executeBindings() clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class AllergiesBindingImpl extends AllergiesBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven ids
     * fill slots 1 to 7 and mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerContainer, 1);
        viewsWithIds.put(R.id.visitIntakeStepper, 2);
        viewsWithIds.put(R.id.headerTextView, 3);
        viewsWithIds.put(R.id.cantFindAllergyTextView, 4);
        viewsWithIds.put(R.id.headerDivider, 5);
        viewsWithIds.put(R.id.continueButton, 6);
        viewsWithIds.put(R.id.allergiesRecyclerView, 7);
    }
    public final ConstraintLayout rootLayout;
    /**
     * The value -1L marks everything stale until invalidateAll() in the constructor narrows it to
     * 0x1.
     */
    public long dirtyFlags =  -1L ;

    public AllergiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private AllergiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from argument order and follows viewsWithIds: slot 7 (the recycler)
        // goes first and slot 1 (the header container) goes fourth.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView)bindings[7 ], (android.widget.TextView)bindings[4 ], (androidx.appcompat.widget.AppCompatButton)bindings[6 ], (android.widget.LinearLayout)bindings[1 ], (android.view.View)bindings[5 ], (android.widget.TextView)bindings[3 ], (android.widget.LinearLayout)bindings[2 ]);
        this.rootLayout = (ConstraintLayout)bindings[0 ];
        this.rootLayout.setTag(null);
        // Storing this binding under R.id.dataBinding lets a lookup from the root view return this
        // object.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

}
