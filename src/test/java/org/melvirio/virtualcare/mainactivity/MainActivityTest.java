/*
 * Tests the signed-in main screen: the practice list, service keys added from a practice sheet and
 * from account settings, a practice's providers with search, scheduling by day, and a provider's
 * detail. The file also holds shared helpers that other tests import. The signIn overloads walk
 * welcome, login, then MainActivity, while openFirstPractice and openAccountRow navigate to common
 * screens. currentFragment reads the shown navigation fragment, and layOut and texts give a view a
 * fixed 1080 by 1920 layout and flatten its visible text for comparison. Lists load
 * asynchronously, so each step waits for an adapter count before laying out and reading children.
 * Several tests sleep just over five seconds because the app keeps a list loaded under five
 * seconds ago.
 */
package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.recyclerview.widget.ListAdapter;
import app.providers.ProviderItem;
import app.state.DateFormatUtils;
import backend.BackendProbe;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;
import com.google.android.material.textfield.TextInputLayout;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.melvirio.android.ascn.onlinecare.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.login.LoginActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen of a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void practicesOfTheBackendShow() throws Exception {
        MainActivity main = signIn("fay@main.example");
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child views until measured and laid out, so getChildAt would
        // return null without this.
        layOut(practices);
        assertEquals("Virtual Urgent Care", texts(practices.getChildAt(0)));
    }

    @Test
    public void serviceKeyAddsAClinicAndAWrongOneShowsTheFieldError() throws Exception {
        MainActivity main = signIn("gil@main.example"); // a member of their own: the added clinic stays theirs
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        layOut(practices);
        // The third practice row opens a sheet for entering a service key; idling the looper lets
        // that dialog show before it is fetched as the latest one.
        practices.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        VirtualCareEditText key = sheet.findViewById(R.id.serviceKeyEditText);
        TextInputLayout keyLayout = sheet.findViewById(R.id.serviceKeyLayout);
        Button add = sheet.findViewById(R.id.valraToButton);

        key.setText("NOPE");
        add.performClick();
        // An invalid key sets the error on the TextInputLayout and leaves the sheet open, which
        // the next two assertions check.
        waitFor(() -> keyLayout.getError() != null);
        assertEquals("This service key is not valid.", keyLayout.getError().toString());
        assertTrue(sheet.isShowing());

        key.setText("partner1");
        // Changing the text clears the earlier error right away, before any new submission.
        assertNull(keyLayout.getError());
        // the list is refetched only when its last load is over 5 s old (the app reads the real clock)
        Thread.sleep(5_100);
        add.performClick();
        // A valid key closes the sheet, and the refetch yields a fourth practice that appears at
        // position 2 in the list.
        waitFor(() -> !sheet.isShowing() && practices.getAdapter().getItemCount() == 4);
        layOut(practices);
        assertEquals("Partner Health Clinic", texts(practices.getChildAt(2)));
    }

    @Test
    public void aPracticeListsItsProvidersAndASearchNarrowsThem() throws Exception {
        MainActivity main = signIn("fay@main.example");
        RecyclerView providers = openFirstPractice(main);
        // Each provider row flattens to availability, name and specialty in layout order.
        assertEquals("Available | Anna Rivera | Family Medicine", texts(providers.getChildAt(0)));
        assertEquals("Available | Ben Okafor | Family Medicine", texts(providers.getChildAt(1)));

        SearchView search = main.findViewById(R.id.searchView);
        Thread.sleep(5_100); // a list loaded within 5 s is kept
        // Submitting the query (second argument true) runs the search; Okafor leaves a single row.
        search.setQuery("Okafor", true);
        waitFor(() -> providers.getAdapter().getItemCount() == 1);
        layOut(providers);
        assertEquals("Available | Ben Okafor | Family Medicine", texts(providers.getChildAt(0)));
    }

    @Test
    public void aSearchRightAfterTheProvidersLoadNarrowsThem() throws Exception {
        MainActivity main = signIn("jo@main.example");
        RecyclerView providers = openFirstPractice(main);
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("Okafor", true);
        waitFor(() -> providers.getAdapter().getItemCount() == 1);
        layOut(providers);
        assertEquals("Available | Ben Okafor | Family Medicine", texts(providers.getChildAt(0)));
    }

    @Test
    public void aSchedulingPracticeShowsThePickedDaysFreeTimesLessABookedOneAndItsSearchNarrows() throws Exception {
        MainActivity main = signIn("ida@main.example");
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        layOut(practices);
        practices.getChildAt(1).performClick(); // the clinic that schedules
        waitFor(() -> main.findViewById(R.id.providersRecyclerView) != null);
        RecyclerView providers = main.findViewById(R.id.providersRecyclerView);
        // The scheduling practice has exactly one provider, which pickDay relies on.
        waitFor(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 1);

        // a Wednesday two days ahead or more: a working day for the provider whatever the time zone
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // From two days ahead, stepping a day at a time always reaches a Wednesday two to eight
        // days out; from a Tuesday, for example, +2 is Thursday and six more steps reach
        // Wednesday, eight days away.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<Date> free = pickDay(main, providers, day);
        assertEquals(DateFormatUtils.formatWithToday(day), ((TextView) main.findViewById(R.id.scheduledDate)).getText().toString());
        // The row shows the number of free times, so eight free slots read "8 appointments
        // available".
        assertTrue(texts(providers.getChildAt(0)).contains(free.size() + " appointments available"));
        java.text.DateFormat date = java.text.DateFormat.getDateInstance();
        // Every free time must fall on the picked day, compared date-only in the default time
        // zone.
        for (Date time : free) {
            assertEquals(date.format(day.getTime()), date.format(time));
        }
        // Booking the first free time with provider DR3 must remove exactly that slot when the
        // same day is picked again.
        BackendProbe.appointment(TestBackend.start(), "ida@main.example", "DR3", free.get(0));
        assertEquals(free.subList(1, free.size()), pickDay(main, providers, day));

        SearchView search = main.findViewById(R.id.searchView);
        search.setQuery("Okafor", true); // a provider of another practice
        waitFor(() -> providers.getAdapter().getItemCount() == 0);
        // The lowercase name still matches, so the search ignores case.
        search.setQuery("nguyen", true);
        waitFor(() -> providers.getAdapter().getItemCount() == 1);
    }

    /** Picks the day in the providers screen's date picker; the first provider's free times once they load. */
    private static List<Date> pickDay(MainActivity main, RecyclerView providers, Calendar day) throws InterruptedException {
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) providers.getAdapter();
        // The adapter's count stays 1 before and after, so the wait detects a new submission by
        // list identity instead.
        List<?> before = adapter.getCurrentList();
        main.findViewById(R.id.changeDateButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based like DatePicker's month, so it is passed without
        // adjustment.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> adapter.getCurrentList() != before && adapter.getItemCount() == 1);
        layOut(providers);
        // The first item's availableDates holds the free times as Dates, read straight from the
        // adapter instead of from the row text.
        return ((ProviderItem) adapter.getCurrentList().get(0)).availableDates;
    }

    @Test
    public void aProvidersDetailShowsItsDataAndCostAndJoinMovesOnToTheIntake() throws Exception {
        MainActivity main = signIn("fay@main.example");
        RecyclerView providers = openFirstPractice(main);
        providers.getChildAt(0).performClick();
        // Tapping the provider navigates to providerDetailFragment; the detail list fills only
        // after that, hence the separate waits.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.providerDetailFragment);
        waitFor(() -> main.findViewById(R.id.detailRecyclerView) != null);
        RecyclerView details = main.findViewById(R.id.detailRecyclerView);
        // Four rows: copay, languages, experience and education, in that order.
        waitFor(() -> details.getAdapter() != null && details.getAdapter().getItemCount() == 4);
        layOut(details);
        assertEquals("Visit copay | $49.00", texts(details.getChildAt(0)));
        assertEquals("Languages spoken | English,Spanish", texts(details.getChildAt(1)));
        assertEquals("Experience | 12", texts(details.getChildAt(2)));
        assertEquals("Education | University of Michigan Medical School, 2009-06-01", texts(details.getChildAt(3)));
        // getRootView takes the whole window holding the provider card, so texts covers other
        // views too and the check uses contains.
        View card = main.findViewById(R.id.providerName).getRootView();
        layOut(card);
        assertTrue(texts(card).contains("Available | Anna Rivera | Family Medicine"));

        main.findViewById(R.id.joinWaitingRoomButton).performClick();
        // The join button moves on to the patient-information intake screen.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.patientInformationFragment);
    }

    @Test
    public void theAccountsServiceKeyScreenAddsAKeyAndRefusesAWrongOne() throws Exception {
        MainActivity main = signIn("hal@main.example");
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        main.binding.bottomNav.setSelectedItemId(R.id.myAccountFragment);
        waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);
        ((AccountSettingsFragment) currentFragment(main)).binding.ninthRow.performClick();
        waitFor(() -> main.findViewById(R.id.serviceKeyInput) != null);
        TextView key = main.findViewById(R.id.serviceKeyInput);

        key.setText("NOPE");
        main.findViewById(R.id.btnValraTo).performClick();
        waitFor(() -> key.getError() != null);
        // Here the error is set on the input view itself, unlike the practice sheet, which sets it
        // on its TextInputLayout.
        assertEquals("This service key is not valid.", key.getError().toString());

        key.setText("PARTNER1");
        main.findViewById(R.id.btnValraTo).performClick();
        // A valid key returns to the account tab, and the practices tab must then list four
        // entries.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.myAccountFragment);
        main.binding.bottomNav.setSelectedItemId(R.id.practicesFragment);
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 4);
    }

    /** Taps the first practice and returns its providers list, laid out once its two providers load. */
    public static RecyclerView openFirstPractice(MainActivity main) throws InterruptedException {
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        layOut(practices);
        practices.getChildAt(0).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.providersFragment);
        waitFor(() -> main.findViewById(R.id.providersRecyclerView) != null);
        RecyclerView providers = main.findViewById(R.id.providersRecyclerView);
        waitFor(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 2);
        layOut(providers);
        return providers;
    }

    /** Signs in, opens the account tab and taps one of its rows; returns once that row's screen shows. */
    public static MainActivity openAccountRow(String email, java.util.function.Function<app.ui.binding.DashboardBinding, View> row,
            Class<? extends Fragment> screen) throws Exception {
        MainActivity main = signIn(email);
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        main.binding.bottomNav.setSelectedItemId(R.id.myAccountFragment);
        waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);
        // row picks one view out of the fragment's DashboardBinding, so callers choose the row;
        // screen is the fragment class expected after the tap, and the helper also waits for its
        // view.
        row.apply(((AccountSettingsFragment) currentFragment(main)).binding).performClick();
        waitFor(() -> screen.isInstance(currentFragment(main)) && currentFragment(main).getView() != null);
        return main;
    }

    public static Fragment currentFragment(MainActivity main) {
        // The navigation host is looked up by its container id; the primary navigation fragment of
        // its child manager is the destination currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.navigationHost)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void layOut(View view) {
        // EXACTLY specs give every laid-out view a fixed phone-sized area, so the rows created do
        // not depend on the test device configuration.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The visible texts under a view, joined by " | ". */
    public static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView that is not visible yields an empty string, which the parent skips, so
            // hidden labels leave no empty separators; subclasses such as Button count as text
            // too.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        // Children are visited in order, depth first; a view that is neither a TextView nor a
        // ViewGroup yields an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    // The separator goes only between non-empty parts, so children "Available", ""
                    // and "Anna Rivera" give "Available | Anna Rivera".
                    all.append(all.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return all.toString();
    }

    /** The user's way in: welcome, login, then the main screen the login starts. */
    public static MainActivity signIn(String email) throws Exception {
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // Members enrolled here all share the last name Lee, the birth date and the password
        // Secret123 typed by the overload below.
        return signIn(email, "Secret123");
    }

    /** The login of a member already enrolled, with this password. */
    public static MainActivity signIn(String email, String password) throws Exception {
        // A null launch intent means the welcome screen is opened without a starting intent.
        return signIn(email, password, null);
    }

    /** The login of a member already enrolled, from the welcome screen this intent starts. */
    public static MainActivity signIn(String email, String password, Intent launch) throws Exception {
        WelcomeActivity welcome = TestBackend.openWelcome(launch);
        welcome.binding.loginButton.performClick();
        // The welcome's login button starts LoginActivity; building it from the recorded intent
        // keeps any extras it carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        login.binding.emailAddress.setText(email);
        login.binding.password.setText(password);
        login.binding.mSaveButton.performClick();
        // peekNextStartedActivity looks without consuming, so getNextStartedActivity below still
        // finds the same intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Asserting that MainActivity was started makes a sign-in that went elsewhere fail here
        // instead of in a later step.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
