package app.pharmacy.mailorder;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MailOrderItemClickListener implements View.OnClickListener {

    public final MailOrderPharmacyAdapter adapter;

    public MailOrderItemClickListener(MailOrderPharmacyAdapter receiver, int position) {
        adapter = receiver;
        this.position = position;
    }

    public final int position;

    /**
     * Reads the item at click time using the position captured at bind time, so that index must
     * still exist in the current list.
     */
    @Override
    public final void onClick(View it) {
        Function1 onItemSelected = adapter.onItemSelected;
        Object item = adapter.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        onItemSelected.invoke(item);
    }
}
