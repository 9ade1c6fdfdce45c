/*
 * Adapts the waiting room list. For each new row it inflates the page_waiting_room layout through
 * data binding and wraps the result in a WaitingRoomViewHolder.
 */
package app.waitingroom;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SummaryRowBinding;
import app.state.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class WaitingRoomAdapter extends ItemListAdapter {
    public WaitingRoomAdapter() {
        super();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        // Passing false leaves the RecyclerView to attach the row itself. The result is cast to
        // SummaryRowBinding because the view holder takes that type.
        SummaryRowBinding binding = (SummaryRowBinding) ViewDataBinding.inflateInternal(inflate, R.layout.page_waiting_room, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "PageWaitingRoomBinding.i\u2026  false\n                )");
        return new WaitingRoomViewHolder(binding, 22);
    }
}
