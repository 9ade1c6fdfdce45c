/*
 * Turns retail pharmacy items into RecyclerView rows built from a data-binding layout, and sends
 * row clicks to a callback supplied by the caller. onCreateViewHolder wraps each inflated row in a
 * RetailPharmacyViewHolder. Each bind lets ItemListAdapter bind the row, then attaches a
 * RetailItemClickListener that looks up the clicked item when tapped and passes it to
 * onItemSelected.
 */
package app.pharmacy.retail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.state.BindingViewHolder;
import app.state.ItemListAdapter;
import app.ui.binding.MapLocationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class RetailPharmacyAdapter extends ItemListAdapter {

    public final Function1<RetailPharmacyItem, Unit> onItemSelected;

    public RetailPharmacyAdapter(Function1<? super RetailPharmacyItem, Unit> onItemSelected) {
        super(new ItemListAdapter.ItemDiffCallback());
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        // The unchecked cast is sound: a function that accepts any supertype of RetailPharmacyItem
        // accepts a RetailPharmacyItem.
        this.onItemSelected = (Function1<RetailPharmacyItem, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // A fresh listener replaces the previous one on every bind. The stored position matters
        // only when the row is not inside a RecyclerView.
        holder.itemView.setOnClickListener(new RetailItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // RecyclerView attaches rows itself, so attachToParent is false. The parent only supplies
        // layout params.
        final MapLocationBinding binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_retail_pharmacy, parent, false, null);

        Intrinsics.checkNotNullExpressionValue(binding, "RecyclerviewRetailPharma\u2026  false\n                )");
        // The integer is handed unchanged to the holder's variableId parameter.
        return new RetailPharmacyViewHolder(binding, 30);
    }
}
