/*
 * Declares the abstract data-binding holder for an appointment detail screen. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding. It then keeps
 * twelve of the twenty-three views it receives as public final fields. The appointment variable is
 * a public field, and setAppointment is abstract, so the concrete subclass decides how an
 * AppointmentModel reaches these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.melvirio.virtualcare.visits.AppointmentModel;

public abstract class AppointmentDetailBinding3 extends ViewDataBinding {

    // variables
    public AppointmentModel appointment;

    // views
    public final LinearLayoutCompat appointmentDateContainer;
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateText;
    public final ConstraintLayout detailsLayout;
    public final AppCompatTextView statusText;
    public final ImageView providerIcon;
    public final AppCompatTextView providerNameText;
    public final TextView reasonText;
    public final AppCompatTextView locationText;
    public final AppCompatTextView phoneText;
    public final ConstraintLayout actionsLayout;
    public final AppCompatButton cancelButton;

    //constructor for adding view bindings
    public AppointmentDetailBinding3(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat containerLayout, AppCompatTextView timeText,
            AppCompatTextView dateText, ConstraintLayout detailsLayout,
            AppCompatTextView statusText, ImageView providerIcon,
            AppCompatTextView providerNameText, View timeDivider, Guideline leftGuideline,
            TextView reasonText, AppCompatTextView reasonLabel, AppCompatTextView locationText,
            View locationDivider, AppCompatImageView phoneIcon, AppCompatTextView phoneText,
            AppCompatImageView actionsIcon, View actionsDivider, ConstraintLayout actionsLayout,
            AppCompatTextView cancelLabel, AppCompatButton cancelButton, Guideline topGuideline,
            Guideline middleGuideline, Guideline bottomGuideline) {
        // localFieldCount is forwarded unchanged, so the subclass decides how many observable
        // fields the base tracks.
        super(bindingComponent, root, localFieldCount);
        // containerLayout is stored under the name appointmentDateContainer. timeDivider, the four
        // Guideline parameters, reasonLabel, locationDivider, phoneIcon, actionsIcon,
        // actionsDivider and cancelLabel are accepted but not stored, so this class offers no
        // field for them.
        this.appointmentDateContainer = containerLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
        this.providerIcon = providerIcon;
        this.providerNameText = providerNameText;
        this.reasonText = reasonText;
        this.locationText = locationText;
        this.phoneText = phoneText;
        this.actionsLayout = actionsLayout;
        this.cancelButton = cancelButton;
    }

    /**
     * Abstract, so the subclass supplies how a new AppointmentModel is taken in. This class itself
     * never assigns the public appointment field.
     */
    public abstract void setAppointment(AppointmentModel appointment);
}
