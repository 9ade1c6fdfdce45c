/*
 * Holds the pharmacy list screen's search view, result list, noSearchResultsFound text and root
 * layout, so callers can reach them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PharmacyListBaseBinding extends ViewDataBinding  {

    @NonNull
    public final TextView noSearchResultsFound;
    @NonNull
    public final RecyclerView pharmacyListView;
    /**
     * Holds the same view that the subclass reads from slot 0, the root of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SearchView searchView;

    /**
     * The handle view argument is not kept. pharmacyListRecyclerView is stored as
     * pharmacyListView.
     */
    public PharmacyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View handleView
        , TextView noSearchResultsFound
        , RecyclerView pharmacyListRecyclerView
        , ConstraintLayout rootLayout
        , SearchView searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noSearchResultsFound = noSearchResultsFound;
        this.pharmacyListView = pharmacyListRecyclerView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
    }
}
