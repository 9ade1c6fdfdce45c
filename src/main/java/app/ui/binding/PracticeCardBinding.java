/*
 * Abstract binding for a practice card layout whose root is a MaterialCardView; of the three views
 * passed in, only the card is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PracticeCardBinding extends ViewDataBinding {
	public final MaterialCardView card;

	public PracticeCardBinding(final Object _bindingComponent,
								  final View _root,
								  final int _localFieldCount,
								  final MaterialCardView card,
								  final ImageView headerImageView,
								  final TextView practiceName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.card = card;
	}
}
