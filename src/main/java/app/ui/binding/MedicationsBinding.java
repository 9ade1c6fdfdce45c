/*
 * Binding for a medications list screen with no data variables. It captures the root and nine
 * id-mapped views (header, stepper, texts, divider, recycler and two buttons) and hands them to
 * the parent, while executeBindings only clears dirtyFlags. invalidateAll sets bit 0x1 and
 * schedules a rebind, which hasPendingBindings reports until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class MedicationsBinding extends MedicationListBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Slots 1 to 9 are for views identified by id; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerContainer, 1);
        viewsWithIds.put(R.id.visitIntakeStepper, 2);
        viewsWithIds.put(R.id.listCurrentMedsTextView, 3);
        viewsWithIds.put(R.id.ifAnyTextView, 4);
        viewsWithIds.put(R.id.headerDivider, 5);
        viewsWithIds.put(R.id.youHaveNoMedicationsHeader, 6);
        viewsWithIds.put(R.id.currentMedicationsRecyclerView, 7);
        viewsWithIds.put(R.id.addMedicationButton, 8);
        viewsWithIds.put(R.id.continueButton, 9);
    }

    public long dirtyFlags = -1L;

    public MedicationsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private MedicationsBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException; the order must match the parent constructor's parameters.
        super(bindingComponent, root, 0, (AppCompatButton)objs[8], (AppCompatButton)objs[9], (RecyclerView)objs[7], (ConstraintLayout)objs[1], (View)objs[5], (TextView)objs[4], (TextView)objs[3], (LinearLayout)objs[2], (TextView)objs[6]);
        this.rootLayout = (ConstraintLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
