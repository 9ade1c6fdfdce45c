package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Map screen binding around an included retail pharmacy bottom sheet. Refreshes, pending-work
 * checks and the lifecycle owner are all passed on to that sheet.
 */
public class MapBottomSheetBinding extends BaseMapBottomSheetBinding {

    public static final ViewDataBinding.f sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    static {
        ViewDataBinding.f includes = new ViewDataBinding.f(5);
        // The included retail_pharmacy_bottom_sheet layout lands in slot 1, which the constructor
        // casts to PharmacyListBaseBinding. Slots 2 to 4 come from the id table below.
        includes.a(0, new String[]{"retail_pharmacy_bottom_sheet"}, new int[]{1}, new int[]{R.layout.retail_pharmacy_bottom_sheet});
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapLayout, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.mapFloatingActionButton, 4);
    }

    public MapBottomSheetBinding(g0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MapBottomSheetBinding(g0.k.e bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included sheet is local field 0, which s() checks.
        super(bindingComponent, root, 1, (ImageButton) bindings[3], (FloatingActionButton) bindings[4], (ConstraintLayout) bindings[2], (PharmacyListBaseBinding) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        // register this binding as the container of the included bottom sheet
        ViewDataBinding includedSheet = this.retailPharmacyBottomSheet;
        if (includedSheet != null) {
            includedSheet.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included sheet's j() is called after this binding clears its own flags.
        retailPharmacyBottomSheet.j();
    }

    @Override
    public boolean y(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            // The binding counts as dirty if it has pending bits of its own. Otherwise the
            // included sheet is asked, after this lock has been released.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return retailPharmacyBottomSheet.m();
    }

    @Override
    public void o() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included sheet is marked for refresh too, before v() runs for this binding.
        retailPharmacyBottomSheet.o();
        v();
    }

    @Override
    public void x(g0.o.r lifecycleOwner) {
        super.x(lifecycleOwner);
        // The included sheet gets the same lifecycle owner as this binding.
        retailPharmacyBottomSheet.x(lifecycleOwner);
    }

    @Override
    public boolean s(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included sheet, is tracked. A fieldId of 0 sets bit 1 and any
        // other field is ignored.
        if (localFieldId != 0) {
            return false;
        }
        PharmacyListBaseBinding sheet = (PharmacyListBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
