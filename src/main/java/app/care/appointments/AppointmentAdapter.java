/*
 * Shows a list of AppointmentModel items in a RecyclerView. onCreateViewHolder inflates an
 * appointment_row binding, wraps it in an AppointmentViewHolder and puts an ItemClickListener on
 * the row's root layout. onBindViewHolder passes the model at the bound position to the holder's
 * bind. The appointments list is read for the item count, for binding and for click handling.
 * Every row's click goes through the adapter's one ActionThrottle before it reaches the
 * OnAppointmentClickListener.
 */
package app.care.appointments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AppointmentCardBinding2;
import app.state.ActionThrottle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;
import kotlin.collections.EmptyList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and reassignable; whatever list it holds at the time is what later counts, binds and
     * clicks use.
     */
    public List<AppointmentModel> appointments;

    /**
     * Created once per adapter and reached by every row's ItemClickListener through
     * adapter.helper, so all rows share one throttle.
     */
    public final ActionThrottle helper;
    public final OnAppointmentClickListener listener;

    /**
     * Called with the tapped model and the position it was read from.
     */
    public interface OnAppointmentClickListener {
        void onAppointmentClicked(AppointmentModel appointmentModel, int i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int variation = AppointmentCardBinding2.NONE;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        AppointmentCardBinding2 rowBinding = (AppointmentCardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.appointment_row, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "AppointmentRowBinding.in…  false\n                )");
        AppointmentViewHolder appointmentViewHolder = new AppointmentViewHolder(rowBinding, 3);
        if (appointmentViewHolder != null) {
            AppointmentCardBinding2 holderBinding = appointmentViewHolder.binding;
            if (holderBinding != null) {
                ViewGroup rootLayout = holderBinding.rootLayout;
                if (rootLayout != null) {
                    // The listener keeps the holder rather than a position, so the row's position
                    // is looked up when the click is handled, not when the row is created.
                    rootLayout.setOnClickListener(new ItemClickListener(appointmentViewHolder, this));
                }
            }
        }
        return appointmentViewHolder;
    }

    @Override
    public int getItemCount() {
        // With an empty list no rows exist, and ItemClickListener ignores taps while this count is
        // 0.
        return this.appointments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppointmentViewHolder appointmentViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder of any other type is left unbound.
        if (holder instanceof AppointmentViewHolder) {
            appointmentViewHolder = (AppointmentViewHolder) holder;
        } else {
            appointmentViewHolder = null;
        }
        if (appointmentViewHolder != null) {
            appointmentViewHolder.bind(this.appointments.get(i));
        }
    }

    /**
     * A null listener, or a null list when the mask bit is clear, fails
     * Intrinsics.checkNotNullParameter before any field is set.
     */
    public AppointmentAdapter(List list, OnAppointmentClickListener onAppointmentClickListener, int i) {
        // Bit 1 of the mask selects the default empty list
        List appointmentList = (i & 1) != 0 ? EmptyList.INSTANCE : list;
        Intrinsics.checkNotNullParameter(appointmentList, "appointmentList");
        Intrinsics.checkNotNullParameter(onAppointmentClickListener, "listener");
        this.appointments = appointmentList;
        this.listener = onAppointmentClickListener;
        this.helper = new ActionThrottle();
    }
}
