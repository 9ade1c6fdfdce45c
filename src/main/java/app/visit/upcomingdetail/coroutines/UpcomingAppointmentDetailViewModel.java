/*
 * Backs the upcoming appointment detail screen with the appointments repository, the repository
 * holding the current appointment session, and a coroutine context on the main dispatcher tied to
 * the view model's lifetime. It also turns the configured scheduled-visit margin into whole
 * minutes and combines it with the session appointment's scheduled start to work out how long to
 * wait until a check-in time.
 */
package app.visit.upcomingdetail.coroutines;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;
import app.care.appointments.AppointmentsRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.model.AppConfig;

import java.util.Calendar;
import java.util.Date;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class UpcomingAppointmentDetailViewModel extends ViewModel {

    public final AppointmentsRepository appointmentsRepository;
    public final ValvaTraRepository valvaTraRepository;
    public CoroutineContext coroutineScope;

    public UpcomingAppointmentDetailViewModel(AppointmentsRepository appointmentsRepository, ValvaTraRepository valvaTraRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(appointmentsRepository, "appointmentsRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.appointmentsRepository = appointmentsRepository;
        this.valvaTraRepository = valvaTraRepository;
        this.coroutineScope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

    public final int getScheduledVisitMarginMinutes() {
        AppConfig configuration = this.appointmentsRepository.getAwsdkRepository().awsdk.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
        // Integer division truncates: a margin of 600000 ms gives 10 minutes, and 90000 ms gives
        // 1.
        return configuration.getScheduledVisitMarginMs() / 60000;
    }

    public final long getMillisUntilCheckIn(boolean anchorAtScheduledVisitStart) {
        Calendar c = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(c, "this");
        app.visit.Appointment appt = this.valvaTraRepository.getSession();
        Calendar actualTime = Calendar.getInstance();
        app.visit.VisitTiming schedule = appt.getSchedule();
        Long scheduledStartTime = null;
        // Without a scheduled start time the calendar keeps the current time, so the delay is
        // measured from now.
        if ((schedule != null ? schedule.getScheduledStartTime() : null) != null) {
            Intrinsics.checkNotNullExpressionValue(actualTime, "this");
            app.visit.VisitTiming currentSchedule = appt.getSchedule();
            if (currentSchedule != null) {
                scheduledStartTime = currentSchedule.getScheduledStartTime();
            }
            Intrinsics.checkNotNull(scheduledStartTime);
            Intrinsics.checkNotNullExpressionValue(scheduledStartTime, "appt.schedule?.scheduledStartTime!!");
            actualTime.setTime(new Date(scheduledStartTime.longValue()));
        }
        Intrinsics.checkNotNullExpressionValue(actualTime, "Calendar.getInstance().a\u2026)\n            }\n        }");
        c.setTime(actualTime.getTime());
        // Calendar field 12 is MINUTE and 13 is SECOND. The margin is subtracted when anchoring at
        // the scheduled start and added otherwise, then 5 seconds are added. With a 10 minute
        // margin and a 10:00 start, anchoring gives 9:50:05, and at 9:45:00 the method returns
        // 305000 ms.
        c.add(12, anchorAtScheduledVisitStart ? -getScheduledVisitMarginMinutes() : getScheduledVisitMarginMinutes());
        c.add(13, 5);
        Intrinsics.checkNotNullExpressionValue(c, "Calendar.getInstance().a\u2026ndar.SECOND, 5)\n        }");
        long timeInMillis = c.getTimeInMillis();
        Calendar now = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance()");
        // A difference of exactly zero is returned as it is; only negative differences fall back.
        long timeInMillis2 = timeInMillis - now.getTimeInMillis();
        // Once the target time has passed, fall back to 30 seconds.
        return timeInMillis2 < 0L ? 30000L : timeInMillis2;
    }
}
