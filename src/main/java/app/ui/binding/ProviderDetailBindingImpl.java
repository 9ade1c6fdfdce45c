/*
 * Shows a provider item in a detail sheet: its image in mapIcon, its name in nameText and its
 * specialty in addressText. setReview() stores the item, sets bit 0 and schedules a rebind.
 * executeBindings() takes and clears the flags under the lock and writes all three views when any
 * bit is set. The other views are only handed to the base binding: the header, dismiss button,
 * rating, transfer texts and yes and no buttons.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;

import app.providers.ProviderItem;

public class ProviderDetailBindingImpl extends PharmacyDetailBinding
{

    /**
     * Ids of the views found by id, in slots 4 to 14. Slots 1 to 3, an image and two text views,
     * are not listed here.
     */
    public static final SparseIntArray viewIndexMap;

    // bit 0: provider changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public final ConstraintLayout providerDetailLayout;

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.headerContainer, 4);
        viewIndexMap.put(R.id.headerTextView, 5);
        viewIndexMap.put(R.id.dismissSheetButton, 6);
        viewIndexMap.put(R.id.providerDetailHeader, 7);
        viewIndexMap.put(R.id.ascensionProviderLogo, 8);
        viewIndexMap.put(R.id.rating, 9);
        viewIndexMap.put(R.id.providerHeaderDivider, 10);
        viewIndexMap.put(R.id.transferMessageTextView, 11);
        viewIndexMap.put(R.id.wouldYouLikeToTransferTextView, 12);
        viewIndexMap.put(R.id.noButton, 13);
        viewIndexMap.put(R.id.yesButton, 14);
    }

    public ProviderDetailBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Fifteen slots: the root, three unlisted views and the eleven views in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    // Views are looked up once and handed to the base binding
    private ProviderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageButton) bindings[6],
              (ConstraintLayout) bindings[4], (TextView) bindings[5],
              (Button) bindings[13],
              (ConstraintLayout) bindings[7],
              (View) bindings[10], (ImageView) bindings[1],
              (TextView) bindings[2], (TextView) bindings[3],
              (RatingBar) bindings[9], (TextView) bindings[11],
              (TextView) bindings[12],
              (Button) bindings[14]);
        this.mDirtyFlags = -1L;
        this.providerDetailLayout = (ConstraintLayout) bindings[0];
        providerDetailLayout.setTag(null);
        // The three views the binding writes to have their binding tags cleared, along with the
        // root's.
        mapIcon.setTag(null);
        nameText.setTag(null);
        addressText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x2L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Id 27 is the only variable accepted. It goes through setReview(), so the dirty bit and
        // the rebind request are handled in one place.
        if (27 == variableId)
        {
            setReview((ProviderItem) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReview(ProviderItem Review)
    {
        // Replaces the item. A null item is allowed, and the next pass then writes null to the two
        // texts.
        this.review = Review;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings()
    {
        long flags;
        // These stay null unless an item is present, so a null item writes null to each view.
        String reviewNeighborhood = null;
        String reviewName = null;
        String reviewImage = null;
        synchronized (this)
        {
            flags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        ProviderItem Review = review;
        // After setReview() flags is 0x1, and 0x1 & 0x3 = 1, so all three views are written. After
        // invalidateAll() it is 0x2, and the result is 2.
        long dirty = flags & 0x3L;
        if (dirty != 0 && Review != null)
        {
            reviewNeighborhood = Review.specialty;
            reviewImage = Review.imageUrl;
            reviewName = Review.name;
        }
        if (dirty != 0)
        {
            // The item's imageUrl is passed as is, even when it is null.
            ProvidersFragment.loadProviderImage(mapIcon, reviewImage);
            TextViewBindingAdapter.setText(nameText, reviewName);
            TextViewBindingAdapter.setText(addressText, reviewNeighborhood);
        }
    }
}
