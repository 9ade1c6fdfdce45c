/*
 * Concrete binding for that layout that maps its views, tags the root with itself and tracks a
 * single dirty bit with no bound data behind it. A binding run only clears that bit, so no view is
 * written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.melvirio.android.ascn.onlinecare.R;

public class CvvBindingImpl extends CvvBinding {

	/**
	 * The two view ids map to slots 1 and 2 of the array that mapBindings fills; slot 0 holds the
	 * root.
	 */
	public static final SparseIntArray VIEW_INDEXES;
	static {
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.cvvImage, 1);
		VIEW_INDEXES.put(R.id.cvvPlaceholderText, 2);
	}

	public final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, which
	 * hasPendingBindings reports until executeBindings zeroes it.
	 */
	public long dirtyFlags = -1L;

	public CvvBindingImpl(DataBindingComponent bindingComponent,
				View root){

			this(bindingComponent, root, mapBindings(bindingComponent,
					root,
					3,
					null,
					VIEW_INDEXES));
	}

	private CvvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (AppCompatTextView) bindings[2]
		);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		// Tags the root under the dataBinding key, so lookups of the binding from that view find
		// this object.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
			synchronized(this) {
				if (dirtyFlags != 0x0L) {
					return true;
				}
			}
			return false;
		}

	@Override
	public boolean setVariable(final int variableId,
							   final Object variable) {
		// Reports any variable id as handled without storing the value.
		return true;
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}


	@Override
public void executeBindings() {
			synchronized(this) {
				this.dirtyFlags = 0x0;
			}
		}

}
