/*
 * Abstract binding for a search screen with a results list, an empty-state text, a count text and
 * a search view; of the six views received, four are kept. The static inflate helper builds it
 * from a layout resource through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class ProviderSearchBinding extends ViewDataBinding {

	public final static int NO_FLAGS = 0;

	public final TextView emptyView;

	public final RecyclerView resultsList;

	public final TextView countView;

	public final SearchView searchView;

	public ProviderSearchBinding(final Object bindingComponent,
									final View root,
									final int localFieldCount,
									final TextView emptyView,
									final View emptyViewDivider,
									final RecyclerView resultsList,
									final TextView countView,
									final SearchView searchView,
									final LinearLayout searchViewContainer) {

		super(bindingComponent, root, localFieldCount);
		this.emptyView = emptyView;
		this.resultsList = resultsList;
		this.countView = countView;
		this.searchView = searchView;
	}

    /** Inflates a fragment_medication_search and returns its binding. */
    public static ProviderSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred as ProviderSearchBinding, so if that layout produces
        // another binding class, the call fails with ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_medication_search, root, attachToRoot);
    }
}
