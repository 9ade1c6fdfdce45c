/*
 * Holds the recycler view, the swipe-refresh layout and an embedded SelectableItemBinding shown as
 * the empty state, plus the GenericEmptyState value a subclass binds. setListState is abstract, so
 * the subclass decides how a new state is stored in mListState and rebound.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.care.appointments.GenericEmptyState;

public abstract class PatientListBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final SelectableItemBinding emptyState;
    public final RecyclerView appointmentsRecyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public GenericEmptyState mListState;

    public PatientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            SelectableItemBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentsRecyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyState = emptyState;
    }

    public abstract void setListState(GenericEmptyState listState);
}
