/*
 * Abstract data-binding base for a pull-to-refresh list screen: a RecyclerView inside a
 * SwipeRefreshLayout, with a nested SelectableItemBinding for the toolbar and a GenericEmptyState
 * model set through setViewModel. The static inflate method builds the concrete binding from the
 * layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.care.appointments.GenericEmptyState;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class RefreshableListBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final RecyclerView inboxRecyclerView;
    public final SwipeRefreshLayout inboxSwipeRefreshLayout;
    /**
     * The toolbar is a nested binding object rather than a view, so its own views are reached
     * through it.
     */
    public final SelectableItemBinding toolbarLayout;
    public GenericEmptyState viewModel;

    public RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SelectableItemBinding toolbarLayout
            , RecyclerView list
            , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.inboxRecyclerView = list;
        this.inboxSwipeRefreshLayout = refreshLayout;
    }

    public abstract void setViewModel(GenericEmptyState viewModel);

    /** Inflates a fragment_inbox and returns its binding. */
    public static RefreshableListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type from this method, so the check happens at
        // run time and the layout must produce a RefreshableListBinding subclass. With
        // attachToRoot true, the view is added to root, which must then be non-null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, root, attachToRoot);
    }
}
