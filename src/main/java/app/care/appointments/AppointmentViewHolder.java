/*
 * Styles one appointment row from its AppointmentModel. bind picks one of two looks from whether
 * the model has a visit report. With a report the row gets a grey card, grey text and a white
 * bordered pill behind the date. Without one it gets a white card, white date and time text, a
 * black provider name and a green pill. It then shows the check-in button only when the model is
 * ready for check-in, the cancel button only when a visit report exists, and either the calendar
 * icon or the date and time labels depending on containsAppointmentDate.
 */
package app.care.appointments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AppointmentCardBinding2;
import app.state.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;
import androidx.core.content.ContextCompat;

public final class AppointmentViewHolder extends BindingViewHolder<AppointmentModel> {
    /**
     * Kept with its concrete type so bind can reach the row's views; getBinding returns the same
     * object.
     */
    public final AppointmentCardBinding2 binding;

    @Override // app.state.BindingViewHolder
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    @Override // app.state.BindingViewHolder
    public void bind(AppointmentModel model) {
        boolean hasVisitReport;
        Drawable drawable;
        Intrinsics.checkNotNullParameter(model, "model");
        super.bind(model);
        // Any non-null visitReport counts, whatever its contents.
        if (model.visitReport != null) {
            hasVisitReport = true;
        } else {
            hasVisitReport = false;
        }
        boolean isAppointmentReadyForCheckIn = model.isAppointmentReadyForCheckIn;
        AppointmentCardBinding2 rowBinding = this.binding;
        View root = rowBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        Context context = root.getContext();
        int cardColor;
        int textColor;
        int providerNameColor;
        // Each branch sets all three colours and the pill drawable, and all of them are applied
        // below, so a recycled row keeps no styling from its previous model.
        if (hasVisitReport) {
            cardColor = ContextCompat.getColor(context, R.color.lightBackgroundGrey);
            textColor = ContextCompat.getColor(context, R.color.grey);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            drawable = context.getResources().getDrawable(R.drawable.white_pill_with_reduced_radius_and_border, null);
            Intrinsics.checkNotNullExpressionValue(drawable, "context.resources.getDra…   null\n                )");
            providerNameColor = textColor;
        } else {
            // In this branch the date and time text is white, drawn on the green pill.
            cardColor = ContextCompat.getColor(context, R.color.awsdk_color_white);
            providerNameColor = ContextCompat.getColor(context, R.color.black);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            drawable = context.getResources().getDrawable(R.drawable.green_pill_with_reduced_radius, null);
            Intrinsics.checkNotNullExpressionValue(drawable, "context.resources.getDra…ith_reduced_radius, null)");
            textColor = ContextCompat.getColor(context, R.color.awsdk_color_white);
        }
        View checkInButton = rowBinding.checkInButton;
        Intrinsics.checkNotNullExpressionValue(checkInButton, "checkInButton");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no space in the layout.
        checkInButton.setVisibility(isAppointmentReadyForCheckIn ? 0 : 8);
        View statusBtn = rowBinding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(statusBtn, "statusBtn");
        statusBtn.setVisibility(hasVisitReport ? 0 : 8);
        rowBinding.getRoot().setBackgroundColor(cardColor);
        rowBinding.timeLabel.setTextColor(textColor);
        rowBinding.dateLabel.setTextColor(textColor);
        ViewGroup dateContainer = rowBinding.dateContainer;
        Intrinsics.checkNotNullExpressionValue(dateContainer, "appointmentDateContainer");
        dateContainer.setBackground(drawable);
        rowBinding.providerName.setTextColor(providerNameColor);
        boolean containsAppointmentDate = model.containsAppointmentDate;
        AppointmentCardBinding2 dateRowBinding = this.binding;
        View calendarIc = dateRowBinding.calendarIcon;
        Intrinsics.checkNotNullExpressionValue(calendarIc, "calenderIc");
        // x ^ true is !x, so the calendar icon shows only when the model has no appointment date.
        calendarIc.setVisibility(containsAppointmentDate ^ true ? 0 : 8);
        View appointmentDayOfMonth = dateRowBinding.dateLabel;
        Intrinsics.checkNotNullExpressionValue(appointmentDayOfMonth, "appointmentDayOfMonth");
        // !x ^ true is x. With containsAppointmentDate false the icon shows and both date labels
        // are gone; with it true the reverse holds.
        appointmentDayOfMonth.setVisibility(!containsAppointmentDate ^ true ? 0 : 8);
        View appointmentMonth = dateRowBinding.timeLabel;
        Intrinsics.checkNotNullExpressionValue(appointmentMonth, "appointmentMonth");
        appointmentMonth.setVisibility(containsAppointmentDate ? 0 : 8);
    }

    public AppointmentViewHolder(AppointmentCardBinding2 binding, int i) {
        super(binding, i);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
