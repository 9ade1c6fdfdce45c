/*
 * Abstract data-binding base for an appointment detail layout, holding three variables: a label
 * string, an AppointmentModel and a PastVisitPaymentModel. Its constructor keeps six of the
 * fifteen views it is handed as public final fields and passes only the binding component, root
 * and field count on to ViewDataBinding. Subclasses must implement the three setters, and the two
 * getters only read back the stored fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.melvirio.virtualcare.visits.AppointmentModel;
import app.visit.pastdetail.observers.PastVisitPaymentModel;

public abstract class AppointmentBinding extends ViewDataBinding {
    public final AppointmentDetailBinding3 mRootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView statusText;
    public final ConstraintLayout footerLayout;
    public String mLabel;
    public AppointmentModel mAppointment;
    public PastVisitPaymentModel mViewModel;

    /**
     * The argument RootLayout is kept as mRootLayout. The dividers, icons, clock text, status
     * image, footer text and both guidelines are accepted only to fill their positions and are not
     * kept.
     */
    public AppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppointmentDetailBinding3 RootLayout
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , View divider1
        , AppCompatImageView clockIcon
        , AppCompatTextView clockText
        , ConstraintLayout contentLayout
        , AppCompatImageView statusImage
        , AppCompatTextView statusText
        , AppCompatImageView footerIcon
        , View divider2
        , AppCompatTextView footerText
        , ConstraintLayout footerLayout
        , Guideline endMarginGuildLine
        , Guideline verticalGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = RootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
    }
    public abstract void setAppointment(AppointmentModel Appointment);
    public abstract void setDetails(PastVisitPaymentModel Details);
    public abstract void setLabel(String Label);

    public String getLabel() {
        return mLabel;
    }

    /**
     * Returns mViewModel, the field paired with setDetails. No code in this class assigns it, so
     * it stays null until an implementation of setDetails or a direct write sets it.
     */
    public PastVisitPaymentModel getDetails() {
        return mViewModel;
    }

    public static final int sDataFlagCount = 0;
}
