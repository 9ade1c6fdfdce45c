package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import com.google.android.material.textfield.TextInputLayout;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.melvirio.android.ascn.onlinecare.R;
import org.junit.After;
import org.junit.Before;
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

    private static boolean enrolled;

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
        if (!enrolled) {
            TestBackend.enroll("fay@main.example", "Lee", "1990-01-02", true);
            enrolled = true;
        }
    }

    @After
    public void clearSettings() {
        TestBackend.clearSettings();
    }

    @Test
    public void practicesOfTheBackendShow() throws Exception {
        MainActivity main = signIn();
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        layOut(practices);
        assertEquals("Virtual Urgent Care", texts(practices.getChildAt(0)));
    }

    @Test
    public void serviceKeyAddsAClinicAndAWrongOneShowsTheFieldError() throws Exception {
        MainActivity main = signIn();
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        layOut(practices);
        practices.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        VirtualCareEditText key = sheet.findViewById(R.id.serviceKeyEditText);
        TextInputLayout keyLayout = sheet.findViewById(R.id.serviceKeyLayout);
        Button add = sheet.findViewById(R.id.valraToButton);

        key.setText("NOPE");
        add.performClick();
        waitFor(() -> keyLayout.getError() != null);
        assertEquals("This service key is not valid.", keyLayout.getError().toString());
        assertTrue(sheet.isShowing());

        key.setText("partner1");
        assertNull(keyLayout.getError());
        // the list is refetched only when its last load is over 5 s old (the app reads the real clock)
        Thread.sleep(5_100);
        add.performClick();
        waitFor(() -> !sheet.isShowing() && practices.getAdapter().getItemCount() == 4);
        layOut(practices);
        assertEquals("Partner Health Clinic", texts(practices.getChildAt(2)));
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The visible texts under a view, joined by " | ". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return all.toString();
    }

    /** The user's way in: welcome, login, then the main screen the login starts. */
    static MainActivity signIn() throws InterruptedException {
        WelcomeActivity welcome = TestBackend.openWelcome();
        welcome.binding.loginButton.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        login.binding.emailAddress.setText("fay@main.example");
        login.binding.password.setText("Secret123");
        login.binding.mSaveButton.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
