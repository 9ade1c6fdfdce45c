/*
 * RecyclerView adapter that shows a list of times as buttons and reports taps to a listener. The
 * timeslots list starts empty and is replaced through setTimeslots, and getItemCount follows it.
 * Each bound row marks itself selected when its position equals selectedPosition. A tap passes the
 * chosen date and the previously selected position to the listener, then stores the new position.
 */
package app.provider.detail;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.valvaTra.AppExtensionsKt;
import app.state.DateFormatUtils;

import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;

import org.melvirio.android.ascn.onlinecare.R;

public final class ProviderTimeslotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as the empty list, so the adapter shows no rows until setTimeslots is called.
     */
    public List<? extends Date> timeslots;

    public final TimeslotListener listener;
    /**
     * Null until the first tap; after that, the position of the last tapped row.
     */
    public Integer selectedPosition;

    public static final class TimeslotViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public TimeslotViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            this.view = v;
        }
    }

    public ProviderTimeslotAdapter(TimeslotListener timeslotListener) {
        Intrinsics.checkNotNullParameter(timeslotListener, "listener");
        this.listener = timeslotListener;
        this.timeslots = EmptyList.INSTANCE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TimeslotViewHolder) {
            final TimeslotViewHolder timeslotViewHolder = (TimeslotViewHolder) holder;
            ((AppCompatButton) timeslotViewHolder.view.findViewById(R.id.changeDateButton)).setText(DateFormatUtils.timeFormat.format(new Date(this.timeslots.get(position).getTime())));
            // Recycled views must have their selection set again here, or a row could keep the
            // selected state of the item it showed before.
            holder.itemView.setSelected(this.selectedPosition != null && this.selectedPosition.intValue() == position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    view.setSelected(true);
                    ProviderTimeslotAdapter providerTimeslotAdapter = ProviderTimeslotAdapter.this;
                    // The listener receives the old selectedPosition (null on the first tap)
                    // before it is overwritten with this row's position.
                    providerTimeslotAdapter.listener.onTimeslotSelected(providerTimeslotAdapter.timeslots.get(position), ProviderTimeslotAdapter.this.selectedPosition);
                    ProviderTimeslotAdapter.this.selectedPosition = Integer.valueOf(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new TimeslotViewHolder(AppExtensionsKt.inflate(viewGroup, R.layout.recyclerview_provider_timeslot_row, false));
    }

    /**
     * Only swaps the list reference; nothing here notifies the RecyclerView that the data changed.
     */
    public final void setTimeslots(List<? extends Date> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.timeslots = list;
    }

    @Override
    public int getItemCount() {
        return this.timeslots.size();
    }

    public interface TimeslotListener {
        /**
         * date is the tapped slot; num is the position that was selected before this tap, or null
         * if none was.
         */
        void onTimeslotSelected(Date date, Integer num);
    }
}
