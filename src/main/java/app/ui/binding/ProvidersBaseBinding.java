/*
 * Abstract base binding for the providers list screen. It holds the search view, the providers
 * RecyclerView, a swipe-to-refresh layout, empty-state title and description texts, the scheduled
 * date text and the change-date and first-available-provider buttons as public final fields. The
 * static inflate method inflates fragment_providers through DataBindingUtil, which produces the
 * binding the library builds for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class ProvidersBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton changeDateButton;
    @NonNull
    public final AppCompatTextView emptyStateDesc;
    @NonNull
    public final AppCompatTextView emptyStateTitle;
    @NonNull
    public final AppCompatButton firstAvailableProviderButton;
    @NonNull

    public final RecyclerView providersRecyclerView;
    @NonNull
    public final AppCompatTextView scheduledDate;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Takes the views from a subclass in this parameter order; eight of them become fields, each
     * holding the argument passed for it.
     */
    public ProvidersBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton changeDateButton,
            AppCompatTextView emptyStateDesc, AppCompatTextView emptyStateTitle,
            AppCompatButton firstAvailableProviderButton, View headerDivider,
            RecyclerView providersRecyclerView, AppCompatTextView scheduledDate,
            SearchView searchView, LinearLayout searchViewContainer,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeDateButton = changeDateButton;
        this.emptyStateDesc = emptyStateDesc;
        this.emptyStateTitle = emptyStateTitle;
        this.firstAvailableProviderButton = firstAvailableProviderButton;
        this.providersRecyclerView = providersRecyclerView;
        this.scheduledDate = scheduledDate;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Set to 0 in the static block that follows.
     */
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    /** Inflates a fragment_providers and returns its binding. */
    public static ProvidersBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is inferred as ProvidersBaseBinding, so
        // the binding the library makes for fragment_providers must be of that type or the cast
        // fails at this return. With attachToRoot true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_providers, root, attachToRoot);
    }
}
