/*
 * Binds a ProviderItem into a rating sheet: the provider image, name and specialty.
 * setProviderInfo, reached directly or through setVariable with id 27, stores the item, sets dirty
 * bit 0x1, notifies property 27 and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and writes the three views. The rating bar, buttons and message views are
 * mapped but not bound here.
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

public class ProviderRatingBindingImpl extends ProviderRatingBinding {

	public static final SparseIntArray VIEW_INDEXES;
	static {
		VIEW_INDEXES = new SparseIntArray();
		// Ids map to slots 4 to 14. Slots 1 to 3, used for the logo image, title and subtitle,
		// come from the layout's binding tags.
		VIEW_INDEXES.put(R.id.headerContainer, 4);
		VIEW_INDEXES.put(R.id.headerTextView, 5);
		VIEW_INDEXES.put(R.id.dismissSheetButton, 6);
		VIEW_INDEXES.put(R.id.providerDetailHeader, 7);
		VIEW_INDEXES.put(R.id.ascensionProviderLogo, 8);
		VIEW_INDEXES.put(R.id.rating, 9);
		VIEW_INDEXES.put(R.id.providerHeaderDivider, 10);
		VIEW_INDEXES.put(R.id.transferMessageTextView, 11);
		VIEW_INDEXES.put(R.id.wouldYouLikeToTransferTextView, 12);
		VIEW_INDEXES.put(R.id.noButton, 13);
		VIEW_INDEXES.put(R.id.yesButton, 14);
	}

	public final ConstraintLayout rootLayout;

	/**
	 * 0x1 marks a new item and 0x2 a full invalidation; -1 sets both until the constructor calls
	 * invalidateAll.
	 */
	public long dirtyFlags = -1L;

	public ProviderRatingBindingImpl(DataBindingComponent bindingComponent,
							  View root) {

		this(bindingComponent, root, mapBindings(bindingComponent,
				root, 15,
				null,
				VIEW_INDEXES));
	}

	private ProviderRatingBindingImpl(DataBindingComponent bindingComponent,
									  View root,
									  Object[] bindings) {
		// Arguments follow the base constructor's parameter order, so slot numbers jump: slot 1
		// becomes providerNameView, 2 titleView and 3 subtitleView.
		super(bindingComponent, root, 0,
                (ImageView) bindings[8],
                (ImageButton) bindings[6],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5],
                (Button) bindings[13],
                (ConstraintLayout) bindings[7],
                (View) bindings[10],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (RatingBar) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (Button) bindings[14]
		);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Only the three views written by executeBindings have their binding tags cleared.
        this.providerNameView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object item) {

        boolean bound = true;

        // Any other id returns false; a non-ProviderItem value under id 27 fails the cast.
        if (27 == variableId) {
            setProviderInfo((ProviderItem)item);
        }
        else {
            bound = false;
        }
        return bound;
    }

	@Override
	public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProviderItem providerInfo = this.providerInfo;
        String specialty = null;
        String logoUrl = null;
        String name = null;

        // Example: with flags of 0x1 and an item whose name is N, specialty S and imageUrl U, the
        // image loader gets U, titleView gets N and subtitleView gets S. A null item sends null to
        // all three.
        if ((dirtyFlags & 0x3L) != 0) {
            if (providerInfo != null) {
                specialty = providerInfo.specialty;
                 logoUrl = providerInfo.imageUrl;
                 name = providerInfo.name;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ProvidersFragment.loadProviderImage(this.providerNameView, logoUrl);
            TextViewBindingAdapter.setText(this.titleView, name);
            TextViewBindingAdapter.setText(this.subtitleView, specialty);
        }
    }

	@Override
	public void setProviderInfo(final ProviderItem providerInfo) {

		// The item is assigned before the flag is set and the rebind is requested, so the
		// scheduled run reads the new item.
		this.providerInfo = providerInfo;

		synchronized(this) {
			dirtyFlags |= 0x1L;
		}

		notifyPropertyChanged(27);
		super.requestRebind();
	}

}
