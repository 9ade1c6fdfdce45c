/*
 * Binds a ProviderInfo to a provider row. The provider's name goes to the title label, the address
 * to the subtitle label, and the specialty to the icon through
 * ProvidersFragment.loadProviderImage. setVariable and setViewModel store the model, set bit 0 of
 * dirtyFlags and request a rebind, while invalidateAll sets bit 1. executeBindings copies and
 * clears the flags, then refreshes all three views if either bit was set. Views come from
 * mapBindings in the constructor, which ends by invalidating so the first pass fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.provider.detail.ProviderInfo;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;

public class ProviderAvailabilityBinding extends ViewModelLayoutBinding {

    /**
     * Only the scheduled date and time views are found by id, in slots 4 and 5; mapBindings is
     * asked for 6 slots, with slots 0 to 3 not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduledDate, 4);
        sViewsWithIds.put(R.id.scheduledTime, 5);
    }

    // bit 0: model changed, bit 1: everything invalidated
    public long dirtyFlags = 0xffffffffffffffffL;

    public ProviderAvailabilityBinding(
            @NonNull
            final
            DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProviderAvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, slot 1 to ImageView, and slots 2 to 5 to TextView,
        // in the order the base constructor takes them.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Clears the tags of the four views this binding updates, then registers the binding on
        // the root view under R.id.dataBinding.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings() pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 27 stands for the view model. Any other id leaves all state alone and
        // returns false.
        if (27 == variableId) {
            setViewModel((ProviderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProviderInfo viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // Sets bit 0 with OR, so a bit 1 already set by invalidateAll is kept until the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        // Tells observers that property 27 changed before the rebind is requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A change made while the views are being
        // updated sets a fresh bit, so hasPendingBindings() still reports it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        String address = null;
        String availability = null;

        ProviderInfo viewModel = mViewModel;
        // The mask 0x3 covers both bits. For example, after setViewModel the flags are 0x1 and
        // after invalidateAll they are 0x2; both give a non-zero result, so all three values are
        // read. With a null model they stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                address = viewModel.getAddress();
            }
            if (viewModel != null) {
                availability = viewModel.getSpecialty();
            }
            if (viewModel != null) {
                name = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The specialty string is passed together with the icon view, and loadProviderImage
            // decides what image to show.
            ProvidersFragment.loadProviderImage(icon, availability);
            TextViewBindingAdapter.setText(titleLabel, name);
            TextViewBindingAdapter.setText(subtitleLabel, address);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings() clears the flags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing, so after this call only bit 1 is set, which
            // still triggers a full refresh.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
