/*
 * Checks that a practices link opened from outside the app lands on the right screen after
 * sign-in. signInFrom first resolves the link the way the system would and checks that the welcome
 * activity claims it. It then makes the intent explicit and signs a member in through it. Each
 * test polls the main activity until navigation and the list adapter settle, and only then
 * asserts.
 */
package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A practices link: the system hands it to the welcome screen, sign-in carries it to the practices screen. */
@RunWith(RobolectricTestRunner.class)
public class PracticeLinkTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aLinkToAPracticeOpensItsProviders() throws Exception {
        // The link's last path segment names practice P2, which is expected to open straight onto
        // that practice's providers list.
        MainActivity main = signInFrom("https://telehealth.example/WYSA/P2", "lia@link.example");
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.providersFragment);
        waitFor(() -> main.findViewById(R.id.providersRecyclerView) != null);
        RecyclerView providers = main.findViewById(R.id.providersRecyclerView);
        // Exactly one provider is expected for P2, and the row is laid out before its text is
        // read.
        waitFor(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 1);
        layOut(providers);
        // The row's own text is the failure message, so a wrong name shows what was actually
        // rendered.
        assertTrue(texts(providers.getChildAt(0)), texts(providers.getChildAt(0)).contains("Chloe Nguyen"));
    }

    @Test
    public void aLinkToAnUnknownPracticeStaysOnThePractices() throws Exception {
        // NOPE matches none of the practices, so the app is expected to stay on the full list of
        // three.
        MainActivity main = signInFrom("https://telehealth.example/WYSA/NOPE", "lia@link.example");
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        assertEquals(R.id.practicesFragment, main.navController.getCurrentDestination().getId());
    }

    /** Opens the link as the system does (the activity whose filter takes it), then signs the member in. */
    static MainActivity signInFrom(String link, String email) throws Exception {
        // The browsable category is what link intent filters match on when the system hands over a
        // web link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Flags 0 resolves against the manifest's intent filters, as the package manager would for
        // a real link.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);
        // Pinning the resolved component makes the intent explicit while keeping the link as its
        // data.
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        return MainActivityTest.signIn(email, "Secret123", view);
    }
}
