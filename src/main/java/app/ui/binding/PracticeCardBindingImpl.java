/*
 * Concrete practice card binding that maps the card, header image and name view but binds no data.
 * The dirty flag only tracks whether a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.DataBindingComponent;

public class PracticeCardBindingImpl extends PracticeCardBinding {

	public final static SparseIntArray VIEW_INDEXES;

	static {
		VIEW_INDEXES = new SparseIntArray();
		// The two child views go to slots 1 and 2; slot 0 is the root card itself.
		VIEW_INDEXES.put(R.id.headerImageView, 1);
		VIEW_INDEXES.put(R.id.practiceName, 2);
	}

	public long dirtyFlags = -1L;

	public PracticeCardBindingImpl(final DataBindingComponent bindingComponent,
							final View root) {

		this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
				null,
				VIEW_INDEXES));
	}

    private PracticeCardBindingImpl(final DataBindingComponent bindingComponent,
									final View root,
									final Object[] bindings) {

		super(bindingComponent, root, 0,
                (MaterialCardView) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        // The card is the root here, so both tag calls act on the same view; the dataBinding key
        // keeps the keyed tag separate from the plain tag cleared first.
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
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
	public boolean setVariable(final int variableId, final Object Object) {
		// Any variable id is reported as handled, and the value is dropped.
		return true;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
