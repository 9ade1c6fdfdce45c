/*
 * Binds one RetailPharmacyItem to three text views. setVariable stores the item and sets a dirty
 * bit. executeBindings later reads the item's address, distance text and pharmacy name into the
 * views. The constructor's invalidation makes the first run write the views even before any item
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

import app.pharmacy.retail.RetailPharmacyItem;

public class MapLocationBindingImpl extends MapLocationBinding {

	public static final SparseIntArray VIEW_INDEXES;
	static {
		VIEW_INDEXES = new SparseIntArray();
		// Only the icon is mapped by id, into slot 4; slots 1 to 3 are filled from the layout's
		// binding tags.
		VIEW_INDEXES.put(R.id.mapIcon, 4);
	}
	public final ConstraintLayout rootLayout;

	public long dirtyFlags = -1L;

	public MapLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_INDEXES));
	}

	private MapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Slots are passed in reverse: 3 becomes titleView, 2 subtitleView and 1 detailView.
		super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

		rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag(null);

		titleView.setTag(null);
		subtitleView.setTag(null);
		detailView.setTag(null);

		root.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 marks a full invalidation; setVariable uses 0x1.
			dirtyFlags = 0x2L;
		}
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
	public boolean setVariable(int variableId, Object item) {

		boolean bound = true;

		// Only variable id 30 is accepted. Any other id returns false and leaves the item
		// untouched.
		if (30 == variableId) {
			this.item = (RetailPharmacyItem)item;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(30);
			requestRebind();
		}
		else {
			bound = false;
		}

		return bound;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RetailPharmacyItem item = this.item;
		String detailValue = null;
		String title = null;
		String subtitle = null;

		// Mask 0x3 covers both bits. For example, flags of 0x1 after setVariable give 0x1 & 0x3 =
		// 1, so the item is read.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null item, all three views get null text; with a null pharmacy, only
			// detailView does.
			if (item != null) {
				// read item.address
				title = item.address;
				// read item.pharmacy
				final app.model.Named pharmacy = item.pharmacy;

				// read item.distanceText
				subtitle = item.distanceText;

				// read item.pharmacy.getName()
				if (pharmacy != null) {
					detailValue = pharmacy.getName();
				}
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, title);
			TextViewBindingAdapter.setText(this.subtitleView, subtitle);
			TextViewBindingAdapter.setText(this.detailView, detailValue);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
