/*
 * Abstract data-binding holder for an appointment item layout. The constructor keeps the icon,
 * title, action button and one text view in public final fields, and a concrete subclass
 * implements setAppointment to take an AppointmentModel and refresh those views. The static
 * inflate helper goes through DataBindingUtil, which builds whichever binding class is registered
 * for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public abstract class AppointmentItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatImageView mIcon;
    public final AppCompatTextView mTitle;
    public final AppCompatButton mActionButton;
    public final AppCompatTextView mSubtitle;
    /**
     * Not final, so it can be replaced after construction; this class never assigns it, so it
     * stays null until a subclass or caller stores a model.
     */
    public AppointmentModel mAppointment;

    public AppointmentItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatImageView icon, AppCompatTextView title,
                                  AppCompatButton actionButton, ConstraintLayout appointmentItem,
                                  AppCompatTextView appointmentText, AppCompatTextView messagesText) {
        // ViewDataBinding's constructor must run before any field is set; localFieldCount tells it
        // how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.mIcon = icon;
        this.mTitle = title;
        this.mActionButton = actionButton;
        this.mSubtitle = messagesText;
    }

    public abstract void setAppointment(AppointmentModel appointment);

    /** Inflates a bottom_sheet_appointment_reminder and returns its binding. */
    public static AppointmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type on return, so if the binding registered for
        // bottom_sheet_appointment_reminder does not extend this class the call throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_appointment_reminder, root, attachToRoot);
    }
}
