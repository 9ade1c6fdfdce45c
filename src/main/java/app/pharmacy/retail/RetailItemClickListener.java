package app.pharmacy.retail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetailItemClickListener implements View.OnClickListener {

    public final RetailPharmacyAdapter adapter;

    public RetailItemClickListener(RetailPharmacyAdapter receiver, int position) {
        adapter = receiver;
        this.position = position;
    }

    public final int position;

    /**
     * The item is looked up only when clicked, at the holder's current adapter position, falling
     * back to the position fixed at bind time; clicks on rows no longer in the list are ignored.
     */
    @Override
    public final void onClick(View it) {
        Function1 onItemSelected = adapter.onItemSelected;
        int current = it.getParent() instanceof RecyclerView
                ? ((RecyclerView) it.getParent()).getChildAdapterPosition(it) : position;
        if (current < 0 || current >= adapter.getCurrentList().size()) {
            return;
        }
        Object item = adapter.getCurrentList().get(current);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        onItemSelected.invoke(item);
    }
}
