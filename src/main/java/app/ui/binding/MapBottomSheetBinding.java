/*
 * Concrete binding for a CoordinatorLayout map screen that includes the
 * retail_pharmacy_bottom_sheet layout as a nested binding. The constructor maps the map layout,
 * the close button and the floating action button into slots, links the included sheet as a
 * contained binding and tags the root. invalidateAll(), hasPendingBindings(), executeBindings()
 * and setLifecycleOwner() each pass through to the included sheet, so the pair acts as one
 * binding. onFieldChange() handles only local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.melvirio.android.ascn.onlinecare.R;

public class MapBottomSheetBinding extends BaseMapBottomSheetBinding {

    /**
     * Declares one include under the root (index 0): the retail_pharmacy_bottom_sheet layout,
     * whose binding mapBindings() places in bindings[1].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 hold the map layout, the close button and the floating action button; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"retail_pharmacy_bottom_sheet"}, new int[]{1}, new int[]{R.layout.retail_pharmacy_bottom_sheet});
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapLayout, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.mapFloatingActionButton, 4);
    }

    public MapBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers the root, the included sheet and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MapBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included sheet is local field 0, which onFieldChange() checks.
        super(bindingComponent, root, 1, (ImageButton) bindings[3], (FloatingActionButton) bindings[4], (ConstraintLayout) bindings[2], (PharmacyListBaseBinding) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        // register this binding as the container of the included bottom sheet
        ViewDataBinding includedSheet = this.retailPharmacyBottomSheetLayout;
        if (includedSheet != null) {
            // With this link, the sheet's own requestRebind() calls are forwarded to this binding.
            setContainedBinding(includedSheet);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included sheet's bindings run through executeBindingsOn after this binding clears its
        // own flags.
        executeBindingsOn(retailPharmacyBottomSheetLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                // Own flags are checked first, under the lock. Only when they are clear does the
                // answer depend on the included sheet, which is read outside the lock.
                return true;
            }
        }
        return retailPharmacyBottomSheetLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. Bit 1 is set only by onFieldChange().
            mDirtyFlags = 2L;
        }
        // The included sheet is marked for refresh too, before requestRebind() runs for this binding.
        retailPharmacyBottomSheetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        retailPharmacyBottomSheetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included sheet, is handled; any other id is reported as not
        // consumed.
        if (localFieldId != 0) {
            return false;
        }
        PharmacyListBaseBinding sheet = (PharmacyListBaseBinding) object;
        // Only field id 0 sets bit 1 and returns true. Any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
