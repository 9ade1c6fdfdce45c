/*
 * Declares an abstract binding that holds a RecyclerView and its SwipeRefreshLayout. It adds a
 * static inflate helper that asks DataBindingUtil to inflate fragment_practices.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class RefreshListBinding extends ViewDataBinding {
    public static final int ID_NONE = 0;

    // views
    public final RecyclerView practicesRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    //constructor for adding view bindings
    public RefreshListBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);

        // The list parameter is stored as practicesRecyclerView, and refreshLayout as
        // swipeRefreshLayout.
        this.practicesRecyclerView = list;
        this.swipeRefreshLayout = refreshLayout;
    }

    /** Inflates a fragment_practices and returns its binding. */
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred from this method's return type. The binding class for
        // fragment_practices must therefore extend RefreshListBinding, or the call fails with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_practices, root, attachToRoot);
    }
}
