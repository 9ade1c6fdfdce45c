/*
 * Turns a list of mail-order pharmacy items into RecyclerView rows built from a data-binding
 * layout, and sends row clicks to a callback supplied by the caller. onCreateViewHolder inflates
 * each row into a MailOrderViewHolder. onBindViewHolder lets the ItemListAdapter superclass bind
 * the row, then attaches a MailOrderItemClickListener. That listener finds the clicked item in the
 * current list and passes it to onItemSelected.
 */
package app.pharmacy.mailorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.state.BindingViewHolder;
import app.state.ItemListAdapter;
import app.ui.binding.BaseProviderCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class MailOrderPharmacyAdapter extends ItemListAdapter {

    public final Function1<PharmacyItem, Unit> onItemSelected;

    public MailOrderPharmacyAdapter(Function1<? super PharmacyItem, Unit> onItemSelected) {
        super(new ItemListAdapter.ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        // The unchecked cast only drops the wildcard, and it holds: a function that accepts any
        // supertype of PharmacyItem also accepts a PharmacyItem.
        this.onItemSelected = (Function1<PharmacyItem, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // Each bind sets a new listener, which replaces the one from any earlier bind of a
        // recycled row. The listener looks up the row position again when clicked, so the position
        // captured here is only used outside a RecyclerView.
        holder.itemView.setOnClickListener(new MailOrderItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToParent is false because RecyclerView adds the row view itself. The parent is
        // passed only so the layout params are resolved.
        final BaseProviderCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_mail_order_pharmacy, parent, false, null);

        Intrinsics.checkNotNullExpressionValue(binding, "RecyclerviewMailOrderPha\u2026  false\n                )");
        // The integer goes unchanged to the holder's variableId parameter.
        return new MailOrderViewHolder(binding, 18);
    }
}
