package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Wraps a layout holding one RecyclerView. Nothing is bound, so a rebind only clears the flag.
 */
public class SingleRecyclerBindingImpl extends RecyclerBinding
{

    /**
     * Bit 0 means a full rebind is requested. There is no variable bit.
     */
    public long mDirtyFlags;

    public SingleRecyclerBindingImpl(g0.k.e bindingComponent, View root)
    {
        // One slot is requested and slot 0 is cast to RecyclerView, so that slot must hold a
        // RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) r(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public void o()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        v();
    }

    @Override
    public boolean m()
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
    public boolean y(int variableId, Object variable)
    {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean s(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void i()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
}
