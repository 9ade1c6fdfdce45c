/*
 * Binds a PharmacyItem to a card with an icon, a title and a subtitle. setVariable() stores the
 * item and sets bit 1, and invalidateAll() sets bit 2. Either one schedules executeBindings(),
 * which reads the item's label, selected state and pharmacy name and writes them to the views in
 * one pass. mapBindings() gets no id map, so all four views are found through their layout binding
 * tags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

import app.pharmacy.mailorder.PharmacyItem;

public class ProviderCardBinding extends BaseProviderCardBinding {

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public ProviderCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, then the subtitle in 1, the title in 2 and the icon in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProviderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings() used to find these
        // views.
        iconImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs after every field is assigned and leaves bit 2 pending.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        String itemSelectedSubText;
        String name;
        app.model.Named pharmacy;
        boolean selected;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setVariable() that arrives during
            // this pass therefore sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PharmacyItem model = this.providerItem;
        name = null;
        pharmacy = null;
        itemSelectedSubText = null;
        visibility = 0;
        selected = false;
        // Bit 1 comes from assigning providerItem and bit 2 comes from invalidateAll().
        long changedFlags = (dirtyFlags & 3L);
        if (changedFlags != 0L) {
            if (model != null) {
                pharmacy = model.pharmacy;
                selected = model.selected;
                name = model.label;
            }
            if (changedFlags != 0L) {
                dirtyFlags |= selected ? 8L : 4L;
            }

            if (pharmacy != null) {
                itemSelectedSubText = pharmacy.getName();
            }

            visibility = selected ? 0 : 8;
        }
        // Example: an item labelled "North" with selected true and a pharmacy named "Central"
        // gives visibility 0 (View.VISIBLE), title "North" and subtitle "Central". A null item
        // gives 8 (View.GONE) and passes null to both texts.
        if ((dirtyFlags & 3L) != 0L) {
            iconImage.setVisibility(visibility);
            TextViewBindingAdapter.setText(titleText, name);
            TextViewBindingAdapter.setText(subtitleText, itemSelectedSubText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 18 is accepted. Any other id returns false and leaves the flags
        // untouched.
        if (18 == variableId) {
            providerItem = (PharmacyItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(18);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
