/*
 * Concrete binding that maps the main content layout, including a nested toolbar binding, and
 * keeps that child in step with itself. Invalidating, checking for pending work, executing and
 * setting the lifecycle owner all forward to the toolbar binding. Toolbar changes reported through
 * onFieldChange mark this binding dirty. No values of its own are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import org.melvirio.android.ascn.onlinecare.R;

public class MainContentBindingImpl extends MainContentBinding {


    public final static ViewDataBinding.IncludedLayouts INCLUDES;

    public final static SparseIntArray VIEW_INDEXES;
    static {
        // Five slots. The include sits inside the view in slot 1, and its binding, built from
        // main_toolbar_layout, lands in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1
                , new String[] {"main_toolbar_layout"}
                , new int[] {2}
                , new int[] { R.layout.main_toolbar_layout});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.network_notification_fragment, 3);
        VIEW_INDEXES.put(R.id.navigationHostHolder, 4);
    }

    public final ConstraintLayout rootView;

    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; the initial -1 sets both until
     * the constructor resets it.
     */
    public long mDirtyFlags = -1L;

	public MainContentBindingImpl(DataBindingComponent bindingComponent,
								  final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent,
				root, 5,
				INCLUDES,
				VIEW_INDEXES));
	}

	private MainContentBindingImpl(DataBindingComponent bindingComponent,
								   View root,
								   Object[] bindings) {
		super(bindingComponent, root, 1,
                (FrameLayout) bindings[4],
                (FragmentContainerView) bindings[3],
                (FrameLayout) bindings[1],
                (ToolbarBinding3) bindings[2]);

        this.rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        this.container.setTag(null);
        if (this.toolbarLayout != null) {
            // Links the toolbar as a contained child binding, so its rebind requests go through
            // this binding.
            setContainedBinding(this.toolbarLayout);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating also invalidates the toolbar binding, so one rebind refreshes both.
        this.toolbarLayout.invalidateAll();
        super.requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a flush reaches it even when this
        // binding's own bits are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


	@Override
	public boolean setVariable(final int variableId,
							   final Object variable) {
		return true;
	}

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
			case 0 :
				return onChangeToolbarLayout((ToolbarBinding3) observable, fieldId);
		}
        return false;
    }

	private boolean onChangeToolbarLayout(ToolbarBinding3 toolbarLayout, int fieldId) {
		// Only field id 0 sets bit 0x1 and returns true; other ids are declined.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner down, so the toolbar's bindings observe the same lifecycle.
		this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
	}

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After the local flags are cleared, runs the toolbar's pending bindings; nothing local is
        // bound.
        executeBindingsOn(toolbarLayout);
    }

}
