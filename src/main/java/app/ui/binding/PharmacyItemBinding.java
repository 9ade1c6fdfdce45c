/*
 * Binds a retail pharmacy item layout to one RetailPharmacyItem, filling four text views from its
 * address, distance text, phone and the name of its pharmacy. setItem and invalidateAll only set
 * dirty bits and schedule a rebind. executeBindings clears the bits under the lock and writes all
 * four texts whenever either low bit was set. The constructor maps a nine-slot array, passes the
 * typed views to the parent, clears the binding tags on the root and the four text views, and
 * forces an initial full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.pharmacy.retail.RetailPharmacyItem;
import app.model.Named;
import org.melvirio.android.ascn.onlinecare.R;

public class PharmacyItemBinding extends PhotoItemBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Slots 5 to 8 are for views found by id; slots 0 to 4 are the root and the four bound text
     * views.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.handleView, 5);
        viewsWithIds.put(R.id.closeButton, 6);
        viewsWithIds.put(R.id.mapIcon, 7);
        viewsWithIds.put(R.id.selectThisPharmacy, 8);
    }

    /**
     * 0x1 marks a new item and 0x2 a full invalidation; the constructor's invalidateAll leaves
     * 0x2.
     */
    public long dirtyFlags = -1L;

    public PharmacyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private PharmacyItemBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Each cast must match the view's real class in the layout, and the order must match the
        // parent constructor's parameters.
        super(bindingComponent, root, 0, (ImageButton)objs[6], (View)objs[5], (ImageView)objs[7], (TextView)objs[3], (TextView)objs[2], (TextView)objs[1], (TextView)objs[4], (Button)objs[8]);
        this.rootLayout = (ConstraintLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        this.mTitleText.setTag((Object)null);
        this.mSubtitleText.setTag((Object)null);
        this.mDetailText.setTag((Object)null);
        this.mDateText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RetailPharmacyItem item = mItem;
        String address = null;
        String phone = null;
        String subtitle = null;
        String title = null;
        Named pharmacy = null;
        // Mask 3 covers a new item (0x1) and a full invalidation (0x2): setItem right after
        // construction leaves 3, so every text is rewritten.
        long dirtyDependence = (long)(dirtyFlags & 3L);
        if (dirtyDependence != 0) {
            // A null item leaves all four values null and pharmacy stays null, so the name lookup
            // is skipped and every text view is cleared.
            if (item != null) {
                address = item.address;
                phone = item.phone;
                pharmacy = item.pharmacy;
                subtitle = item.distanceText;
            }
            // The name comes from the nested Named object; a non-null item with a null pharmacy
            // gives a null name while the other three texts still bind.
            if (pharmacy != null) {
                title = pharmacy.getName();
            }
        }
        if (dirtyDependence != 0) {
            // mTitleText gets the address, mSubtitleText the distance text, mDetailText the
            // pharmacy name and mDateText the phone.
            TextViewBindingAdapter.setText(this.mTitleText, address);
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitle);
            TextViewBindingAdapter.setText(this.mDetailText, title);
            TextViewBindingAdapter.setText(this.mDateText, phone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30, the id that setItem announces, is accepted; any other id returns false.
        if (30 == variableId) {
            setItem((RetailPharmacyItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(RetailPharmacyItem item) {
        // Stores the item and marks bit 0x1, so the texts change on the next executeBindings and
        // not here.
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2; either value passes the mask of 3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
