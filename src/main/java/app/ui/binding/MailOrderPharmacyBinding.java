/*
 * Exposes the recycler view and search view of the mail-order pharmacy layout, and inflates that
 * layout. The constructor receives four views but keeps only these two; the divider and search
 * container are passed in and dropped. inflate goes through DataBindingUtil with
 * R.layout.fragment_mail_order_pharmacy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class MailOrderPharmacyBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public final RecyclerView mailOrderRecyclerView;
    public final SearchView searchView;

    public MailOrderPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView mailOrderRecyclerView, View searchBarDivider,
                                       ConstraintLayout searchContainer, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mailOrderRecyclerView = mailOrderRecyclerView;
        this.searchView = searchView;
    }

    /** Inflates a fragment_mail_order_pharmacy and returns its binding. */
    public static MailOrderPharmacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the inflated view is not added to root, and root serves only
        // for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mail_order_pharmacy, root, attachToRoot);
    }
}
