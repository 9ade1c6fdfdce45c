/*
 * Concrete binding for a patient scheduling screen that owns no bindable variables and mainly
 * drives one included header binding. The static tables tell mapBindings where each of the 20
 * views sits. The constructor hands those views to SearchScreenBinding and registers the header as
 * a contained binding, and each later pass forwards to that header. In mDirtyFlags, bit 0 marks a
 * change reported by the header and bit 1 marks a full invalidation. executeBindings clears both
 * bits and then runs the header's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class AppointmentPatientBinding extends SearchScreenBinding {
    /**
     * Describes the include: the view at index 1 contains one provider_detail_scheduling_header
     * layout, and that layout's binding is stored at index 2 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 19 of the array returned by mapBindings; indices 0 to 2 hold the
     * root, the container and the included header.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout patientSchedulingRoot;
    public final ConstraintLayout patientSchedulingContainer;
    public long mDirtyFlags;

    static {
        // The size 20 matches the view count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"provider_detail_scheduling_header"}, new int[]{2}, new int[]{org.melvirio.android.ascn.onlinecare.R.layout.provider_detail_scheduling_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.patientInfoScrollView, 3);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.selectPatientLayout, 4);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.recyclerViewHeader, 5);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.patientSelectRecyclerView, 6);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.addChildRow, 7);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.addChildTextView, 8);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.addChildChevronImage, 9);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.callBackNumberHeader, 10);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.callBackNumberContainer, 11);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.callBackNumber, 12);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.inviteGuestsHeader, 13);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.inviteGuestsHeaderOptional, 14);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.inviteGuestsInfoButton, 15);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.inviteGuestRecyclerView, 16);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.addGuestRowText, 17);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.addGuestBottomDivider, 18);
        sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.continueButton, 19);
    }

    public AppointmentPatientBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 20-slot array, indexed as set up in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    // The views are mapped before the super call, so they are passed in through this constructor.
    private AppointmentPatientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included header, so the header's
        // changes reach onFieldChange under that id.
        super(bindingComponent, root, 1, (ImageView) bindings[9], (ConstraintLayout) bindings[7], (TextView) bindings[8],
                (View) bindings[18], (TextView) bindings[17], (VirtualCareEditText) bindings[12],
                (TextInputLayout) bindings[11], (TextView) bindings[10], (AppCompatButton) bindings[19],
                (RecyclerView) bindings[16], (TextView) bindings[13], (TextView) bindings[14],
                (ImageButton) bindings[15], (NestedScrollView) bindings[3], (RecyclerView) bindings[6],
                (ViewModelLayoutBinding) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[4]);
        // All bits stay set until the invalidateAll call below narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.patientSchedulingRoot = (ConstraintLayout) bindings[0];
        this.patientSchedulingRoot.setTag(null);
        this.patientSchedulingContainer = (ConstraintLayout) bindings[1];
        this.patientSchedulingContainer.setTag(null);
        // setContainedBinding ties the header to this binding so its changes come back through
        // onFieldChange; the null check skips registration when no header binding was mapped.
        ViewDataBinding header = this.schedulingHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        // Tagging the root lets DataBindingUtil.getBinding return this instance for that view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1, invalidates the header and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before any work, so a change reported during
            // the pass sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        // No view of this layout is written here; the pass only lets the header apply its own
        // pending changes.
        executeBindingsOn(this.schedulingHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh. Assigning 2 instead of OR-ing it drops a pending bit 0,
            // which the full refresh already covers.
            this.mDirtyFlags = 2L;
        }

        // The header is invalidated too, so a full refresh also reaches the included layout.
        this.schedulingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If any of this binding's own bits is set, for example 2 after invalidateAll, the
            // answer is true without asking the header; only when the flags are 0 does the
            // header's state decide.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.schedulingHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header uses the same lifecycle owner as this binding.
        this.schedulingHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header registered through setContainedBinding; any other
        // id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                ViewModelLayoutBinding viewBinding = (ViewModelLayoutBinding) object;
                // Only a report with field id 0 sets bit 0; any other field id returns false
                // without marking anything.
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    // Bit 0 keeps hasPendingBindings true until the next executeBindings clears
                    // it.
                    this.mDirtyFlags |= 1L;
                }
                return true;

            default:
                return false;
        }

    }
}
