/*
 * Wraps one visit, taken from either a VisitSummary or an Appointment, together with display
 * strings derived from it, and passes it between components as a Parcelable. Two factory methods
 * build it. Each formats the start time through DateFormatUtils into day, month, time and detail
 * strings, and maps the raw disposition to a display status. writeToParcel and ParcelCreator must
 * read and write the fields in the same order. equals, hashCode and toString all cover the same
 * eleven fields.
 */
package org.melvirio.virtualcare.visits;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.DateFormatUtils;

import app.visit.VisitSummary;
import app.visit.VisitTiming;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentModel implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds an AppointmentModel
     * from a Parcel.
     */
    public static final Creator<AppointmentModel> CREATOR = new ParcelCreator();
    /**
     * Each factory fills exactly one of appointment and visitReport and leaves the other null, so
     * readers can branch on which one is set.
     */
    public final app.visit.Appointment appointment;
    /**
     * Holds the display status after normalizeDisposition, for example "Missed" for a raw
     * "Expired".
     */
    public final String appointmentStatus;
    /**
     * The factories set this only when dayOfMonth, month and the time string were all produced,
     * which happens exactly when a start time existed.
     */
    public final boolean containsAppointmentDate;
    /**
     * dayOfMonth, month and formattedDateForDetails are null whenever the source had no usable
     * start time.
     */
    public final String dayOfMonth;
    /**
     * Set to the timeDateFormat result by both factories. It is the only non-final field, so it
     * can be reassigned after construction.
     */
    public String formattedDate;
    public final String formattedDateForDetails;
    /**
     * True only for appointments whose check-in status is "ON_TIME"; always false for models built
     * from a visit report.
     */
    public final boolean isAppointmentReadyForCheckIn;
    public final String month;
    public final String patientName;
    public final String providerName;
    public final VisitSummary visitReport;

    public static final class ParcelCreator implements Creator<AppointmentModel> {
        @Override
        public AppointmentModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads in exactly the order writeToParcel writes: two parcelables, seven strings,
            // then two ints, where any non-zero value becomes true. It goes through the
            // eleven-argument constructor, so a null patient name in the parcel throws.
            return new AppointmentModel((VisitSummary) in.readParcelable(AppointmentModel.class.getClassLoader()),
                    (app.visit.Appointment) in.readParcelable(AppointmentModel.class.getClassLoader()), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public AppointmentModel[] newArray(int size) {
            return new AppointmentModel[size];
        }
    }

    // Maps the raw disposition names to the ones shown to the user.
    public static final String normalizeDisposition(String disposition) {
        // A switch on a String throws NullPointerException for null. Values other than the two
        // listed, for example "Completed", are returned unchanged.
        switch (disposition) {
            case "Deleted":
                return "Canceled";
            case "Expired":
                return "Missed";
            default:
                return disposition;
        }
    }

    public static final AppointmentModel createFromVisitReport(VisitSummary visitReport) {
        Intrinsics.checkNotNullParameter(visitReport, "visitReport");
        VisitTiming schedule = visitReport.getSchedule();
        // startTime ends up null when there is no schedule or neither time is set, and then all
        // four date strings stay null.
        Long startTime = schedule != null ? schedule.getActualStartTime() : null;
        if (startTime == null) {
            // Fall back to the scheduled start when the visit has no actual start time.
            VisitTiming fallbackSchedule = visitReport.getSchedule();
            startTime = fallbackSchedule != null ? fallbackSchedule.getScheduledStartTime() : null;
        }
        String dayOfMonth = null;
        String month = null;
        String formattedTime = null;
        String formattedDateForDetails = null;
        if (startTime != null) {
            long time = startTime;
            dayOfMonth = DateFormatUtils.dayFormat.format(Long.valueOf(time));
            Intrinsics.checkNotNullExpressionValue(dayOfMonth, "TO_DAY_OF_MONTH_ONLY.format(date)");
            month = DateFormatUtils.INSTANCE.formatMonthUpper(time);
            formattedTime = DateFormatUtils.timeDateFormat.format(Long.valueOf(time));
            Intrinsics.checkNotNullExpressionValue(formattedTime, "FULL_TIME_AND_DATE.format(date)");
            String formattedDate = DateFormatUtils.dateTimeShortFormat.format(Long.valueOf(time));
            Intrinsics.checkNotNullExpressionValue(formattedDate, "FULL_DATE_AND_TIME_WITH_SHORT_MONTH.format(date)");
            // The short-month string is only an intermediate; what gets stored is the output of
            // abbreviateAmPm.
            formattedDateForDetails = DateFormatUtils.INSTANCE.abbreviateAmPm(formattedDate);
        }
        String providerName = visitReport.getProviderName();
        String consumerName = visitReport.getConsumerName();
        // Consumer name and disposition must be non-null or these checks throw, while providerName
        // is not checked and may be null.
        Intrinsics.checkNotNullExpressionValue(consumerName, "visitReport.consumerName");
        String disposition = visitReport.getDisposition();
        Intrinsics.checkNotNullExpressionValue(disposition, "visitReport.disposition");
        // The mask 514 is 512 plus 2: it nulls the appointment and forces the check-in flag to
        // false, matching the null and false already passed.
        AppointmentModel appointmentModel = new AppointmentModel(visitReport, null, dayOfMonth, month, formattedTime, formattedDateForDetails, providerName, consumerName, normalizeDisposition(disposition), false, formattedTime != null && dayOfMonth != null && month != null, 514);
        return appointmentModel;
    }

    public static final AppointmentModel createFromAppointment(app.visit.Appointment appointment) {
        Intrinsics.checkNotNullParameter(appointment, "appointment");
        VisitTiming schedule = appointment.getSchedule();
        // Appointments use only the scheduled start, with no actual-start fallback as for visit
        // reports.
        Long startTime = schedule != null ? schedule.getScheduledStartTime() : null;
        String dayOfMonth = null;
        String month = null;
        String formattedTime = null;
        String formattedDateForDetails = null;
        if (startTime != null) {
            long time = startTime.longValue();
            dayOfMonth = DateFormatUtils.dayFormat.format(Long.valueOf(time));
            Intrinsics.checkNotNullExpressionValue(dayOfMonth, "TO_DAY_OF_MONTH_ONLY.format(date)");
            month = DateFormatUtils.INSTANCE.formatMonthUpper(time);
            formattedTime = DateFormatUtils.timeDateFormat.format(Long.valueOf(time));
            Intrinsics.checkNotNullExpressionValue(formattedTime, "FULL_TIME_AND_DATE.format(date)");
            String formattedDate = DateFormatUtils.dateTimeShortFormat.format(Long.valueOf(time));
            Intrinsics.checkNotNullExpressionValue(formattedDate, "FULL_DATE_AND_TIME_WITH_SHORT_MONTH.format(date)");
            formattedDateForDetails = DateFormatUtils.INSTANCE.abbreviateAmPm(formattedDate);
        }
        app.model.PersonName assignedProvider = appointment.getAssignedProvider();
        // A missing assigned provider yields a null provider name, whereas a missing consumer or
        // consumer full name makes the checks below throw.
        String providerName = assignedProvider != null ? assignedProvider.getFullName() : null;
        app.model.PersonName consumer = appointment.getConsumer();
        Intrinsics.checkNotNullExpressionValue(consumer, "appointment.consumer");
        String fullName = consumer.getFullName();
        Intrinsics.checkNotNullExpressionValue(fullName, "appointment.consumer.fullName");
        String disposition = appointment.getDisposition();
        Intrinsics.checkNotNullExpressionValue(disposition, "appointment.disposition");
        // areEqual is null-safe, so a null check-in status gives false rather than throwing. Mask
        // 1 only nulls visitSummary, which is already passed as null.
        AppointmentModel appointmentModel = new AppointmentModel(null, appointment, dayOfMonth, month, formattedTime, formattedDateForDetails, providerName, fullName, normalizeDisposition(disposition), Intrinsics.areEqual(appointment.getCheckInStatus(), "ON_TIME"), formattedTime != null && dayOfMonth != null && month != null, 1);
        return appointmentModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * patientName is the only argument passed to Intrinsics.checkNotNullParameter; every other
     * reference is stored as given, null included.
     */
    public AppointmentModel(VisitSummary visitReport, app.visit.Appointment appointment, String dayOfMonth, String month, String formattedDate, String formattedDateForDetails, String providerName, String patientName, String appointmentStatus, boolean isAppointmentReadyForCheckIn, boolean containsAppointmentDate) {
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        this.visitReport = visitReport;
        this.appointment = appointment;
        this.dayOfMonth = dayOfMonth;
        this.month = month;
        this.formattedDate = formattedDate;
        this.formattedDateForDetails = formattedDateForDetails;
        this.providerName = providerName;
        this.patientName = patientName;
        this.appointmentStatus = appointmentStatus;
        this.isAppointmentReadyForCheckIn = isAppointmentReadyForCheckIn;
        this.containsAppointmentDate = containsAppointmentDate;
    }

    // Each set bit in defaults replaces the matching argument with null or false.
    public AppointmentModel(VisitSummary visitSummary, app.visit.Appointment appointment, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, boolean z2, int defaults) {
        // Bits 64 and 128 are never tested, so providerName and patientName always pass through
        // unchanged. For example, defaults 1028 (1024 plus 4) nulls dayOfMonth and forces
        // containsAppointmentDate to false.
        this((defaults & 1) != 0 ? null : visitSummary, (defaults & 2) != 0 ? null : appointment, (defaults & 4) != 0 ? null : str, (defaults & 8) != 0 ? null : str2, (defaults & 16) != 0 ? null : str3, (defaults & 32) != 0 ? null : str4, str5, str6, (defaults & 256) != 0 ? null : str7, (defaults & 512) != 0 ? false : z, (defaults & 1024) != 0 ? false : z2);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise all eleven fields must match, and
        // areEqual counts two nulls as equal.
        if (this != other) {
            if (other instanceof AppointmentModel) {
                AppointmentModel appointmentModel = (AppointmentModel) other;
                if (Intrinsics.areEqual(this.visitReport, appointmentModel.visitReport) && Intrinsics.areEqual(this.appointment, appointmentModel.appointment) && Intrinsics.areEqual(this.dayOfMonth, appointmentModel.dayOfMonth) && Intrinsics.areEqual(this.month, appointmentModel.month) && Intrinsics.areEqual(this.formattedDate, appointmentModel.formattedDate) && Intrinsics.areEqual(this.formattedDateForDetails, appointmentModel.formattedDateForDetails) && Intrinsics.areEqual(this.providerName, appointmentModel.providerName) && Intrinsics.areEqual(this.patientName, appointmentModel.patientName) && Intrinsics.areEqual(this.appointmentStatus, appointmentModel.appointmentStatus)) {
                    if (this.isAppointmentReadyForCheckIn == appointmentModel.isAppointmentReadyForCheckIn) {
                        if (this.containsAppointmentDate == appointmentModel.containsAppointmentDate) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order, multiplying by 31 at each step. A null counts as 0 and
        // each boolean as 1 or 0, so two models that differ only in containsAppointmentDate have
        // hashes exactly 1 apart.
        int i = 0;
        VisitSummary visitSummary = this.visitReport;
        int result = (visitSummary != null ? visitSummary.hashCode() : 0) * 31;
        app.visit.Appointment appointment = this.appointment;
        int hashCode = (result + (appointment != null ? appointment.hashCode() : 0)) * 31;
        String str = this.dayOfMonth;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.month;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.formattedDate;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.formattedDateForDetails;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.providerName;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.patientName;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.appointmentStatus;
        if (str7 != null) {
            i = str7.hashCode();
        }
        int result2 = (hashCode7 + i) * 31;
        int i4 = (result2 + (this.isAppointmentReadyForCheckIn ? 1 : 0)) * 31;
        return i4 + (this.containsAppointmentDate ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field as name=value. Nested objects print through their own toString, and a
        // null prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("AppointmentModel(visitReport=");
        sb.append(this.visitReport);
        sb.append(", appointment=");
        sb.append(this.appointment);
        sb.append(", dayOfMonth=");
        sb.append(this.dayOfMonth);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", formattedDate=");
        sb.append(this.formattedDate);
        sb.append(", formattedDateForDetails=");
        sb.append(this.formattedDateForDetails);
        sb.append(", providerName=");
        sb.append(this.providerName);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", appointmentStatus=");
        sb.append(this.appointmentStatus);
        sb.append(", isAppointmentReadyForCheckIn=");
        sb.append(this.isAppointmentReadyForCheckIn);
        sb.append(", containsAppointmentDate=");
        sb.append(this.containsAppointmentDate);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order must match createFromParcel exactly; inserting or reordering a write shifts
        // every later read. Booleans are written as 1 or 0 because the reader turns any non-zero
        // value into true.
        parcel.writeParcelable(this.visitReport, flags);
        parcel.writeParcelable(this.appointment, flags);
        parcel.writeString(this.dayOfMonth);
        parcel.writeString(this.month);
        parcel.writeString(this.formattedDate);
        parcel.writeString(this.formattedDateForDetails);
        parcel.writeString(this.providerName);
        parcel.writeString(this.patientName);
        parcel.writeString(this.appointmentStatus);
        parcel.writeInt(this.isAppointmentReadyForCheckIn ? 1 : 0);
        parcel.writeInt(this.containsAppointmentDate ? 1 : 0);
    }
}
