package app.pharmacy.retail;

import android.view.View;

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
     * The item is looked up only when clicked, at the position fixed at bind time, and that index
     * must still be present in the current list.
     */
    @Override
    public final void onClick(View it) {
        Function1 onItemSelected = adapter.onItemSelected;
        Object item = adapter.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        onItemSelected.invoke(item);
    }
}
