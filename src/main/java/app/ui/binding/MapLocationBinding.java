/*
 * Abstract binding for a pharmacy map location row that holds the bound RetailPharmacyItem and
 * three text views; the icon view is received but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pharmacy.retail.RetailPharmacyItem;

public abstract class MapLocationBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS = 0;

	/**
	 * Assigned through setVariable in the implementation and read at the next executeBindings.
	 */
	public RetailPharmacyItem item;

	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView detailView;

	public MapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
								 ImageView icon, TextView title, TextView subtitle, TextView detail) {

		super(_bindingComponent, _root, _localFieldCount);

		titleView = title;
		subtitleView = subtitle;
		detailView = detail;
	}
}
