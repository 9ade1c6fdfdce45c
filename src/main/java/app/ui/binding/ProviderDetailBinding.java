/*
 * Binds the provider detail screen, whose scroll view holds a constraint layout with an included
 * header binding in slot 2. The static tables feed mapBindings in the public constructor, which
 * passes the views it finds to the superclass. Dirty flags track a pending full refresh (bit 2)
 * and a header change (bit 1). executeBindings clears them and then runs the header binding, and
 * lifecycle, invalidation and pending checks are forwarded to the header too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.EllipsizedTextView;

public class ProviderDetailBinding extends ProviderListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final NestedScrollView scrollView;
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        // Twelve slots match the 12 views that mapBindings collects; the include is attached to
        // slot 1, the constraint layout, and places the header layout's binding in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"provider_detail_header"}, new int[]{2}, new int[]{R.layout.provider_detail_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each view id maps to its slot in the bindings array, from 3 to 11, which the private
        // constructor casts by position.
        sparseIntArray.put(R.id.timeSlotsRecyclerView, 3);
        sViewsWithIds.put(R.id.loadMoreText, 4);
        sViewsWithIds.put(R.id.headerDivider, 5);
        sViewsWithIds.put(R.id.professionalStatementLayout, 6);
        sViewsWithIds.put(R.id.professionalStatement, 7);
        sViewsWithIds.put(R.id.bottomQuotes, 8);
        sViewsWithIds.put(R.id.professionalStatementDivider, 9);
        sViewsWithIds.put(R.id.detailRecyclerView, 10);
        sViewsWithIds.put(R.id.joinWaitingRoomButton, 11);
    }

    public ProviderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProviderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, the included header, seen as local field 0 in
        // onFieldChange; each cast must match the slot number set in the static block or a
        // ClassCastException follows.
        super(bindingComponent, root, 1, (ImageView) bindings[8], (RecyclerView) bindings[10], (View) bindings[5], (AppCompatButton) bindings[11], (AppCompatTextView) bindings[4], (EllipsizedTextView) bindings[7], (View) bindings[9], (LinearLayout) bindings[6], (ProviderCardBinding2) bindings[2], (RecyclerView) bindings[3]);
        // -1 sets every bit, so everything is dirty until invalidateAll narrows the flags to 2.
        this.dirtyFlags = -1;
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // The included header reports its changes to this binding
        ViewDataBinding viewDataBinding = this.providerCard;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // Tagging the root with this binding lets DataBindingUtil look up the existing binding for
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; the header is invalidated separately because it keeps its
            // own flags.
            this.dirtyFlags = 2;
        }
        providerCard.invalidateAll();
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding even when its own flags
        // are zero.
        return this.providerCard.hasPendingBindings();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.providerCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is handled; any other id is ignored and reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProviderModel((ProviderCardBinding2) object, fieldId);
    }

    private boolean onChangeProviderModel(ProviderCardBinding2 binding, int fieldId) {
        // Only field id 0 marks this binding dirty; other property ids return false and trigger no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, while the value is discarded.
        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The flags are reset without being read because no view here depends on them; the
            // only work is rebinding the header.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(providerCard);
    }
}
