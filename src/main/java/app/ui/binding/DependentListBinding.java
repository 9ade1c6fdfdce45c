package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Binding of fragment_dependent_info: the member's dependents in one list. Nothing is bound, so a
 * rebind only clears the flag.
 */
public class DependentListBinding extends ViewDataBinding
{

    public final RecyclerView dependentsRecyclerView;

    /**
     * Bit 0 means a full rebind is requested. There is no variable bit.
     */
    public long mDirtyFlags;

    public DependentListBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        this.dependentsRecyclerView = (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.mDirtyFlags = -1L;
        dependentsRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
}
