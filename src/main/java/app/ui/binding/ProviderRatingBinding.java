/*
 * Abstract binding for a provider rating sheet that holds a ProviderItem and seven of the fourteen
 * views it receives; setProviderInfo is left to the implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.providers.ProviderItem;

public abstract class ProviderRatingBinding extends ViewDataBinding {

	public final ImageButton dismissButton;

	public final Button noButton;

	/**
	 * Holds the ImageView passed as logo; the implementation loads the provider image into it.
	 */
	public final ImageView providerNameView;

	/**
	 * Public, so the implementation can assign it in setProviderInfo and read it in
	 * executeBindings.
	 */
	public ProviderItem providerInfo;

	public final TextView titleView;

	public final TextView subtitleView;

	public final TextView transferMessageView;

	public final Button yesButton;

	public static final int NO_FLAGS = 0;

	public ProviderRatingBinding(
			Object _bindingComponent
			, View _root
			, int _localFieldCount
			, ImageView ascensionProviderLogo
			, ImageButton dismissSheetButton
			, ConstraintLayout headerContainer
			, TextView headerTextView
			, Button noButton
			, ConstraintLayout providerDetailHeader
			, View providerHeaderDivider
			, ImageView logo
			, TextView title
			, TextView subtitle
			, RatingBar rating
			, TextView transferMessageTextView
			, TextView wouldYouLikeToTransferTextView
			, Button yesButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		dismissButton = dismissSheetButton;
		this.noButton = noButton;
		providerNameView = logo;
		titleView = title;
		subtitleView = subtitle;
		transferMessageView = transferMessageTextView;
		this.yesButton = yesButton;
	}

	/**
	 * The implementation stores the item, marks it dirty and requests a rebind.
	 */
	public abstract void setProviderInfo(final ProviderItem info);
}
