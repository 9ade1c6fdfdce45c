package app.pharmacy.mailorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
     * Reads the item at click time using the row's current adapter position, falling back to the
     * position captured at bind time when the view is not inside a RecyclerView; clicks on rows no
     * longer in the list are ignored.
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
