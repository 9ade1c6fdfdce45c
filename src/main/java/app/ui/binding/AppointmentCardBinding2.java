/*
 * Holds the views of an appointment card and the appointment it shows, for a subclass to bind. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, and
 * keeps ten of its fifteen view arguments as public final fields. The three guidelines, the
 * placeholder and labelPatientLabel are received but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.melvirio.virtualcare.visits.AppointmentModel;

public abstract class AppointmentCardBinding2 extends ViewDataBinding {
    public static final int NONE = 0;
    public final LinearLayoutCompat dateContainer;
    public final TextView dateLabel;
    public final AppCompatButton cancelButton;
    public final AppCompatButton checkInButton;
    public final ImageView calendarIcon;
    /**
     * Public and mutable so the subclass's setVariable can assign it before a rebind. It stays
     * null until then, and a bind with a null appointment leaves every bound string null.
     */
    public AppointmentModel mAppointment;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView locationLabel;
    public final AppCompatTextView patientLabel;
    public final AppCompatTextView providerName;
    public final TextView timeLabel;
    /**
     * The view parameters follow the order in which the subclass reads them from its bindings
     * array. Reordering them here needs the same change in that super call, or the casts there
     * will fail or land on the wrong views.
     */
    public AppointmentCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat dateContainer, TextView dateLabel, TextView timeLabel,
            ConstraintLayout rootLayout, AppCompatTextView locationLabel,
            ImageView calendarIcon, AppCompatButton checkInButton, Guideline horizontalGuide,
            AppCompatTextView labelPatientLabel, AppCompatTextView locationLbl,
            View placeHolder, AppCompatTextView patientLabel, AppCompatButton cancelButton,
            Guideline verticalGuide, Guideline verticalGuide2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateContainer = dateContainer;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.rootLayout = rootLayout;
        this.locationLabel = locationLabel;
        this.calendarIcon = calendarIcon;
        this.checkInButton = checkInButton;
        this.patientLabel = locationLbl;
        this.providerName = patientLabel;
        this.cancelButton = cancelButton;
    }
}
