/*
 * Binds the main screen layout and the toolbar layout included in it, with no variables of its
 * own. The toolbar binding is registered as a contained binding. invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() each pass their work on to it,
 * so the toolbar is refreshed together with this binding. A field-0 change reported by the toolbar
 * sets bit 0 of mDirtyFlags.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.MovableFloatingActionButton;

public class MainActivityBindingImpl extends MainActivityBinding
{

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    static
    {
        // Seven slots in all. Slot 1, the content frame, contains one include, which is inflated
        // from main_toolbar_layout and whose binding is placed in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
            1,
            new String[] {"main_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.main_toolbar_layout});

        // Views reached by id get slots 3 to 6; slot 0 is the root, and slots 1 and 2 are filled
        // through the include data above.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.restartFAB, 3);
        viewIndexMap.put(R.id.network_notification_fragment, 4);
        viewIndexMap.put(R.id.navigationHostHolder, 5);
        viewIndexMap.put(R.id.bottomNav, 6);
    }

    // bit 0: included toolbar changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }

    // Views are looked up once and handed to the base binding
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Local field count 1 matches the single tracked child, the toolbar, which onFieldChange() handles as
        // field 0.
        super(bindingComponent, root, 1, (BottomNavigationView) bindings[6], (ConstraintLayout) bindings[0],
              (FrameLayout) bindings[5],
              (FragmentContainerView) bindings[4],
              (MovableFloatingActionButton) bindings[3],
              (FrameLayout) bindings[1],
              (ToolbarBinding3) bindings[2]
        );
        // All bits are set until invalidateAll() below narrows the value to 0x2.
        this.mDirtyFlags = -1L;
        mainLayout.setTag(null);
        contentFrame.setTag(null);
        if (this.mainToolbar != null)
        {
            // Links the toolbar binding to this one as its container, so the two are handled as a
            // pair.
            setContainedBinding(this.mainToolbar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x2l;
        }
        // Marks the toolbar fully dirty too, so a full rebind here also rebuilds the toolbar.
        mainToolbar.invalidateAll();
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (mainToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings share one lifecycle.
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                // Local field 0 is the toolbar, the only entry allowed by the local field count of
                // 1.
                return onChangeMainToolbar((ToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMainToolbar(ToolbarBinding3 MainToolbar, int fieldId)
    {
        // Only field id 0 is acted on: it sets bit 0 and returns true. Any other id returns false.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being read, so the toolbar's pending bindings run whatever
        // bits were set.
        executeBindingsOn(mainToolbar);
    }
}
