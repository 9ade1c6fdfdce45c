/*
 * Concrete binding for the who-is-this-visit-for sheet. Its constructor maps the view tree to a
 * six-slot array and passes slots 1 to 5 to DismissSheetBinding. It keeps slot 0 as the root
 * ConstraintLayout and registers itself on the root view. There are no variables, so the
 * dirty-flag methods only track whether the single pass requested by invalidateAll() has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class DismissSheetBindingImpl extends DismissSheetBinding  {

    /**
     * These slot numbers decide which array index each view lands in. Slot 0 is reserved for the
     * root, which gives 6 slots in total.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dismissSheetButton, 1);
        viewsWithIds.put(R.id.looksLikeYouHaveBeenHereTextView, 2);
        viewsWithIds.put(R.id.whoIsThisVisitForTextView, 3);
        viewsWithIds.put(R.id.noButton, 4);
        viewsWithIds.put(R.id.yesButton, 5);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags =  -1L ;

    public DismissSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private DismissSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order is 1, 2, 4, 3, 5. The superclass wants the no button before the prompt
        // text, while the id table maps the prompt to slot 3 and the no button to slot 4.
        super(bindingComponent, root, 0,
                (android.widget.ImageButton)bindings[1 ],
                (android.widget.TextView)bindings[2 ],
                (android.widget.Button)bindings[4 ],
                (android.widget.TextView)bindings[3 ],
                (android.widget.Button)bindings[5 ]);
        this.rootLayout = (ConstraintLayout)bindings[0 ];
        this.rootLayout.setTag(null);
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
