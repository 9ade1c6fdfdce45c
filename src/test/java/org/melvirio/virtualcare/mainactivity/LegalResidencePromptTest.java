/*
 * Exercises the legal-residence prompt MainActivity raises once fine-location permission is
 * granted. Each test stores the member's legal-residence state through BackendProbe and signs in.
 * Robolectric's LocationManager is then given a GPS fix and the activity's own Geocoder an address
 * naming a state, and the permission request is answered. When the geocoded state differs from the
 * residence, a dialog names the place, and a yes stores the new state code on the member and
 * reloads the practices. When the states match, no dialog shows.
 */
package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendProbe;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On launch the main screen compares where the device is with the member's legal residence. */
@RunWith(RobolectricTestRunner.class)
public class LegalResidencePromptTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void inAnotherStateTheDialogAsksAndYesMakesItTheLegalResidence() throws Exception {
        MainActivity main = signInWithLegalResidence("uma@residence.example", "MI");
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        // The first load of three practices must finish first, giving a baseline against which the
        // later reload can be seen.
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        // Texas at these coordinates differs from the residence MI, so the prompt is expected.
        allowLocationIn(main, "Texas", 30.27, -97.74);

        waitFor(() -> TestBackend.alertDialog() != null); // the place is looked up off the main thread
        AlertDialog dialog = TestBackend.alertDialog();
        assertEquals("It looks like you are located in Texas. Is that right?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // meanwhile the member added the partner clinic's key elsewhere; the practices reload shows it
        BackendProbe.addServiceKey(TestBackend.start(), "uma@residence.example", "PARTNER1");
        Thread.sleep(5_100); // the list is refetched only when its last load is over 5 s old
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive answer triggers the practices reload, which now includes the partner
        // clinic.
        waitFor(() -> practices.getAdapter().getItemCount() == 4);
        // The geocoder supplied the full name Texas, yet the member record holds the code TX, so
        // the name is converted to a code on the way to the backend.
        assertEquals("TX", BackendProbe.member(TestBackend.start(), "uma@residence.example").get("currentLocationState").getAsString());
    }

    @Test
    public void inTheStateOfTheLegalResidenceNoDialogShows() throws Exception {
        MainActivity main = signInWithLegalResidence("vic@residence.example", "TX");
        allowLocationIn(main, "Texas", 30.27, -97.74);
        // With no dialog expected there is nothing to wait on, so the test lets half a second pass
        // for the background lookup before asserting that none appeared.
        long lookedUp = System.currentTimeMillis() + 500; // the place is looked up off the main thread
        waitFor(() -> System.currentTimeMillis() > lookedUp);
        assertNull(TestBackend.alertDialog());
    }

    private static MainActivity signInWithLegalResidence(String email, String stateCode) throws Exception {
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // The residence is stored before sign-in so the main screen compares against it from its
        // first load.
        BackendProbe.setLegalResidence(TestBackend.start(), email, stateCode);
        return MainActivityTest.signIn(email);
    }

    /**
     * The device has a GPS fix at this place, which the geocoder names as this state; the user
     * then allows the location the main screen asked for.
     */
    private static void allowLocationIn(MainActivity main, String state, double latitude, double longitude) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix and the geocoder answer are set up before the permission result is delivered,
        // since that result is what sets the lookup going in these tests.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.US);
        address.setAdminArea(state);
        // geocoder is a private field of MainActivity, reached by reflection so its Robolectric
        // shadow can be told which address to return.
        Field geocoder = MainActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(main)).setFromLocation(Collections.singletonList(address));

        String[] fineLocation = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Confirms the activity already asked for the permission with request code 4300, the same
        // code the result is delivered with below.
        assertEquals(4300, shadowOf(main).getLastRequestedPermission().requestCode);
        // Granting in the application shadow makes later permission checks pass; the callback
        // itself is still delivered by hand on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fineLocation);
        main.onRequestPermissionsResult(4300, fineLocation, new int[] {PackageManager.PERMISSION_GRANTED});
        // Idling the main looper runs work posted by the permission callback; the background
        // lookup may still finish later, hence the waits in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
