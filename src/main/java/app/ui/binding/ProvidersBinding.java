/*
 * Concrete binding for the providers list screen. mapBindings gathers the root, which here is the
 * SwipeRefreshLayout itself, and nine child views, and the constructor forwards all ten to
 * ProvidersBaseBinding. No variables or observable fields are bound. invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test dirtyFlags under the object's
 * lock, with the first pass requested at the end of construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.melvirio.android.ascn.onlinecare.R;

public class ProvidersBinding extends ProvidersBaseBinding {

    /**
     * Maps the nine child ids to slots 1 to 9; mapBindings is asked for 10 slots, and slot 0 is
     * read as the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchViewContainer, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.firstAvailableProviderButton, 3);
        sViewsWithIds.put(R.id.scheduledDate, 4);
        sViewsWithIds.put(R.id.changeDateButton, 5);
        sViewsWithIds.put(R.id.headerDivider, 6);
        sViewsWithIds.put(R.id.emptyStateTitle, 7);
        sViewsWithIds.put(R.id.emptyStateDesc, 8);
        sViewsWithIds.put(R.id.providersRecyclerView, 9);
    }
    /**
     * All bits are set until the constructor's invalidateAll changes them to 0x1.
     */
    public long dirtyFlags = -1L;


    public ProvidersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProvidersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the SwipeRefreshLayout, so this binding keeps no separate
        // root layout field. The other slots are reordered to match the base parameters, for
        // example slot 5 to changeDateButton first.
        super(bindingComponent, root, 0,
                (AppCompatButton)bindings[5],
                (AppCompatTextView)bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatButton) bindings[3],
                (View) bindings[6],
                (RecyclerView) bindings[9],
                (AppCompatTextView)bindings[4],
                (SearchView)bindings[2],
                (LinearLayout) bindings[1],
                (SwipeRefreshLayout) bindings[0]);

        // Clears the root's tag, then registers this binding on the root view under
        // R.id.dataBinding.
        this.swipeRefreshLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }

}
