/*
 * Declares the binding type for the upcoming appointment details layout. It holds the action
 * button, an optional card, the status text and the nested header binding, and leaves storing the
 * AppointmentModel to a subclass through setAppointment. The static inflate method builds the view
 * and its binding together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public abstract class AppointmentItemBinding2 extends ViewDataBinding  {
    public static final int NONE;
    static {
        NONE = 0;
    }

    @NonNull
    public final AppCompatButton actionButton;
    /**
     * May be null, so callers must check it before use.
     */
    @Nullable
    public final CardView cardView;
    /**
     * A separate binding object for a nested layout, passed in already built.
     */
    @NonNull
    public final AppointmentDetailBinding3 headerBinding;
    public AppointmentModel mAppointment;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Of the views passed in, only the chevron is not stored.
     */
    public AppointmentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppointmentDetailBinding3 headerBinding
        , AppCompatButton appointmentActionButton
        , AppCompatImageView appointmentChevron
        , CardView appointmentHeaderLayout
        , AppCompatTextView appointmentStatusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.actionButton = appointmentActionButton;
        this.cardView = appointmentHeaderLayout;
        this.statusText = appointmentStatusText;
    }

    /**
     * Sets the variable value for {@code appointment}.
     *
     * @param appointment The variable value to set.
     */
    public abstract void setAppointment(@Nullable AppointmentModel appointment);

    /**
     * Returns the value held in mAppointment, which is null until it has been set.
     */
    @Nullable
    public AppointmentModel getAppointment() {
        return mAppointment;
    }

    /** Inflates a fragment_upcoming_appointment_details and returns its binding. */
    public static AppointmentItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate builds the view from the layout resource and returns the binding
        // registered for that layout, typed here as this class. With a null root, the view is not
        // attached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming_appointment_details, root, attachToRoot);
    }
}
