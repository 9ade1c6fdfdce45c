/*
 * Checks that a link carrying an engagementId survives sign-in and that the main screen routes it
 * by the appointment's time. The helper enrolls a member, then books an appointment with provider
 * DR3 through BackendProbe at an offset in minutes from now. It then signs in from a welcome
 * launch holding the link, via PracticeLinkTest.signInFrom. A future appointment opens its detail
 * fragment with the visits tab selected; a past one shows the invalid-appointment snackbar
 * instead.
 */
package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.PracticeLinkTest.signInFrom;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendProbe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment;
import org.robolectric.RobolectricTestRunner;

/** An appointment link (engagementId): sign-in carries it to the appointment's detail on the visits tab. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentLinkTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aLinkToAFutureAppointmentOpensItsDetailOnTheVisitsTab() throws Exception {
        // 24 * 60 minutes places the appointment one day ahead.
        MainActivity main = signInWithAppointment("fay@link.example", 24 * 60);
        waitFor(() -> currentFragment(main) instanceof UpcomingAppointmentDetailFragment);
        assertEquals(R.id.visitsFragment, main.binding.bottomNav.getSelectedItemId());

        // Switching to the practices tab afterwards checks that the link did not leave the app
        // stuck on the detail; all three practices must still load.
        main.binding.bottomNav.setSelectedItemId(R.id.practicesFragment);
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aLinkToAPastAppointmentShowsItIsNoLongerAvailable() throws Exception {
        // -120 minutes places the appointment two hours in the past, so the link no longer points
        // to a bookable visit.
        MainActivity main = signInWithAppointment("gus@link.example", -120);
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The snackbar text is compared against the string resource, so the check follows any
        // rewording of it.
        assertEquals(main.getString(R.string.invalid_appointment_message),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    private static MainActivity signInWithAppointment(String email, int minutesFromNow) throws Exception {
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // The id returned for the booking is the engagementId appended to the link's query below.
        String id = BackendProbe.appointment(TestBackend.start(), email, "DR3", minutesFromNow);
        return signInFrom("https://telehealth.example/appointment?engagementId=" + id, email);
    }
}
