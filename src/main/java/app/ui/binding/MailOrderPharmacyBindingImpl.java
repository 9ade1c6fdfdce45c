/*
 * Binds the mail-order pharmacy layout, which has no variables or expressions. The constructor
 * maps five slots, passes four views to MailOrderPharmacyBinding, keeps the root ConstraintLayout,
 * and schedules one bind. mDirtyFlags only tracks whether that bind is pending. It is set by
 * invalidateAll, reported by hasPendingBindings, and cleared by executeBindings, each while
 * holding the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class MailOrderPharmacyBindingImpl extends MailOrderPharmacyBinding {

    /**
     * Slots 1 to 4 are found by id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchContainer, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.searchBarDivider, 3);
        sViewsWithIds.put(R.id.mail_order_pharmacy_recycler_view, 4);
    }
    /* Flag for the internal dirty state */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;

    public MailOrderPharmacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 gives slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MailOrderPharmacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order recycler view, divider, container, search view matches
        // MailOrderPharmacyBinding's constructor. Swapping two slots would throw
        // ClassCastException or store the wrong view.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (SearchView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on its root under R.id.dataBinding so it can be recovered from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x1, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so clearing the flag is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
