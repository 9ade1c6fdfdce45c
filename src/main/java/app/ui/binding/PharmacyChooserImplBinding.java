/*
 * Concrete pharmacy chooser binding that maps eleven views, hands ten of them to
 * PharmacyChooserBinding and keeps the root layout itself. It has no variables and no expressions:
 * setVariable reports every id as handled, onFieldChange handles nothing, and a binding pass only
 * clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class PharmacyChooserImplBinding extends PharmacyChooserBinding {
    /**
     * Each child view is found by id in slots 1 to 10; only slot 0, the root, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.mailOrderTextView, 1);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.mailOrderIcon, 2);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.mailOrderHeader, 3);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.mailOrderDivider, 4);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.retailTextView, 5);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.retailIcon, 6);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.retailHeader, 7);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.retailDivider, 8);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.chooseAPharmacyHeader, 9);
        PharmacyChooserImplBinding.sViewsWithIds.put(R.id.closeButton, 10);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public PharmacyChooserImplBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: the root plus the ten ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, PharmacyChooserImplBinding.sViewsWithIds));
    }

    // The views are mapped before the super call, so they are passed in through this constructor.
    private PharmacyChooserImplBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base class takes headerText from slot 1 and subHeaderText from slot 5, so headerText
        // is the mailOrderTextView and subHeaderText is the retailTextView; the
        // chooseAPharmacyHeader view in slot 9 is passed in but not kept.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageButton) bindings[10], (View) bindings[4],
                (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (View) bindings[8],
                (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[5]);
        // All bits stay set until the invalidateAll call below narrows the flags to 1.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written; a pass only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, and executeBindings() clears it without writing any view.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        return false;
    }
}
