package app.care.appointments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final AppointmentAdapter adapter;

    public ItemClickListener(RecyclerView.ViewHolder viewHolder, AppointmentAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are ignored while the list is empty.
        if (this.adapter.getItemCount() > 0) {
            final class ClickCallback extends Lambda<Unit> implements Function0<Unit> {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    AppointmentAdapter appointmentAdapter = ItemClickListener.this.adapter;
                    // The position is read when the throttled callback runs, not at the tap. It is
                    // used both to index the list and as the reported position; a row without a
                    // position in the current list is ignored.
                    int position = ((AppointmentViewHolder) ItemClickListener.this.viewHolder).getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= appointmentAdapter.appointments.size()) {
                        return Unit.INSTANCE;
                    }
                    appointmentAdapter.listener.onAppointmentClicked(
                            appointmentAdapter.appointments.get(position),
                            position);
                    return Unit.INSTANCE;
                }

                public ClickCallback() {
                    super(0);
                }
            }
            this.adapter.helper.throttle(new ClickCallback());
        }
    }
}
