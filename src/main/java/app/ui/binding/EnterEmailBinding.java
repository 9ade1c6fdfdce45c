/*
 * Holds the views of an email-entry form that has no binding expressions. The constructor maps six
 * slots, keeps the root as rootLayout and hands the other five views to the superclass. It then
 * marks a rebind pending, which executeBindings() only clears. No variable is ever stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class EnterEmailBinding extends EditFieldBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor's invalidateAll() sets it to 1.
     */
    public long virtualcareDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterEmailHeader, 1);
        sViewsWithIds.put(R.id.emailAddressLayout, 2);
        sViewsWithIds.put(R.id.emailEditText, 3);
        sViewsWithIds.put(R.id.blobText, 4);
        sViewsWithIds.put(R.id.sendRequestButton, 5);
    }

    public EnterEmailBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // 6 is the slot-array length: the root at 0 plus the five ids mapped at 1 to 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private EnterEmailBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[4]
                , (TextInputLayout) bindings[2]
                , (VirtualCareEditText) bindings[3]
                , (TextView) bindings[1]
                , (Button) bindings[5]
        );
        // rootLayout's tag is cleared after mapping, and the binding itself is then stored on the
        // view under R.id.dataBinding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to write, so a rebind only clears the pending bit that invalidateAll() set.
        synchronized (this) {
            virtualcareDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used, and it means a rebind is pending. hasPendingBindings() reports it until executeBindings()
                // runs.
                this.virtualcareDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (virtualcareDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set but stores nothing, so a variable passed here has no effect on
        // the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }
}
