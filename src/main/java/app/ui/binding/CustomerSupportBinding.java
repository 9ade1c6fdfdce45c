/*
 * Binds the customer support screen, whose layout has no bound values. The constructor maps its
 * seven views, and executeBindings only clears the dirty flag. The flag still lets
 * hasPendingBindings report true from construction until the first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class CustomerSupportBinding extends CustomerSupportBaseBinding  {

    /**
     * Slots 1 to 6 come from these ids and slot 0 is the scroll view root, making seven slots for
     * mapBindings.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.customerSupportLabel, 1);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailLabel, 2);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.callLabel, 3);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.divider, 4);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.faqLabel, 5);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.questionsRecyclerView, 6);
    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    public CustomerSupportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private CustomerSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag, so a first pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id is ignored and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports false because this binding has no fields to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no values to write.
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
