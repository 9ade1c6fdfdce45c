/*
 * Robolectric test of the About screen: a member reaches it through
 * MainActivityTest.openAccountRow, the version text is checked, the legal dialog's HTML is read
 * from its WebView, and the third-party screen's library link must start a browser intent. The
 * recursive webView helper finds the WebView in the dialog's view tree.
 */
package org.melvirio.virtualcare.about;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.openAccountRow;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;

/** The About screen from the account tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aboutShowsTheVersionTheBackendsDisclaimerAndTheLicenceLinks() throws Exception {
        MainActivity main = openAccountRow("abe@about.example", account -> account.firstRow, AboutFragment.class);
        assertEquals("12.1.3", ((TextView) main.findViewById(R.id.appVersionText)).getText().toString());

        main.findViewById(R.id.legalTextLink).performClick();
        waitFor(() -> TestBackend.alertDialog() != null);
        AlertDialog dialog = TestBackend.alertDialog();
        WebView page = webView(dialog.getWindow().getDecorView());
        // The shadow records the data of the last load it was given, so the HTML text itself is
        // compared rather than a URL.
        assertEquals("<p>Terms of use of the telehealth service.</p>", shadowOf(page).getLastLoadData().data);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());

        main.findViewById(R.id.thirdPartyTextLink).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.ThirdPartyFragment);
        // The destination can change before the third-party screen's view is built, so the link is
        // waited for on its own.
        waitFor(() -> main.findViewById(R.id.okHttpLink) != null);
        main.findViewById(R.id.okHttpLink).performClick();
        // getNextStartedActivity returns the oldest start not yet read; the link's view intent is
        // expected to be that one.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://github.com/square/okhttp/blob/master/LICENSE.txt", opened.getDataString());
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView found among the children in order, otherwise null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
