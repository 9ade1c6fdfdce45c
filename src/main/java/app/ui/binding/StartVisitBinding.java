/*
 * Concrete binding for an empty-state item whose icon, label and description come from a
 * GenericEmptyState. setItem, reached through variable id 13, stores the item, sets dirty bit 1
 * and schedules a rebind. invalidateAll sets bit 2 instead. executeBindings takes and clears the
 * flags, and if either bit is set it copies the label, description and icon into the three views.
 * Slots 1 to 3 are the bound views and slots 4 and 5 come from the id table.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.care.appointments.GenericEmptyState;

import org.melvirio.android.ascn.onlinecare.R;

public class StartVisitBinding extends SelectableItemBinding {

    /**
     * Only two ids are registered; slots 1 to 3 are the views with binding expressions, which
     * mapBindings finds without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblStartYourVisit, 4);
        sViewsWithIds.put(R.id.btnSeeAvailableProviders, 5);
    }

    public StartVisitBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the three bound views and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StartVisitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 5 (the button), 3, 1 (the ImageView), 2 and 4, in its own
        // parameter order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (AppCompatTextView) bindings[3],
                (ImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // The three bound views' layout tags are cleared after mapping, now that mapBindings has
        // located them.
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending bit 1 is dropped; the rebind is still
            // complete because executeBindings treats bits 1 and 2 the same way.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 goes to setItem. A non-GenericEmptyState object makes the cast throw, while null
        // is accepted and clears the views on the next bind.
        if (13 == variableId) {
            this.setItem((GenericEmptyState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(GenericEmptyState Item) {
        // The item is stored before the flag is raised, so the executeBindings that follows reads
        // the new value.
        this.item = Item;
        synchronized (this) {
            // OR keeps any pending bit 2; for example, flags 2 become 3 after this call.
            this.mDirtyFlags |= 1L;
        }
        // Tells registered property-change listeners that property 13 changed.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // These defaults remain when item is null, so the views are set to null text and no
        // drawable.
        String descriptionString = null;
        String titleString = null;
        int previewDrawable = 0;
        Drawable imageDrawable = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GenericEmptyState item = this.item;

        // Mask 3 covers both setItem's bit 1 and invalidateAll's bit 2.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                titleString = item.emptyStateLbl;
                previewDrawable = item.emptyStateIc;
                descriptionString = item.emptyStateDesc;
            }
            // The root's context resolves the drawable, so the current theme and configuration
            // apply.
            Context context = this.getRoot().getContext();
            // An icon value of 0 means no resource and yields null, which removes the image; any
            // other value is looked up as a drawable resource id.
            imageDrawable = previewDrawable != 0 ? ContextCompat.getDrawable(context, previewDrawable) : null;
        }
        // Same mask as above; the values were gathered first and are applied to the views only
        // here.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionString);
            this.iconView.setImageDrawable(imageDrawable);
            TextViewBindingAdapter.setText(this.labelView, titleString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so this never requests a rebind; only setItem and
        // invalidateAll do.
        return false;
    }
}
