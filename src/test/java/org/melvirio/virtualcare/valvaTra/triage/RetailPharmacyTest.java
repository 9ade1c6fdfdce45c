/*
 * Drives the retail pharmacy screen with the location permission refused, so the list is built
 * from the member's home address rather than from the device. openWithoutTheLocation enrolls a
 * member with a Detroit address and walks to triage. It then opens the pharmacy sheet and its
 * retail entry, builds the screen from the intent the main activity recorded, and answers the
 * screen's permission request with a denial. One test selects the single listed pharmacy and reads
 * the choice back from the backend. The other gives the screen's Geocoder an answer for a typed
 * place and waits for the pharmacies near it.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTriage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import backend.BackendProbe;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** Choosing a retail pharmacy for the visit: the list and the search work from the stand-in's pharmacies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class RetailPharmacyTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void withoutTheLocationTheListShowsTheRetailPharmaciesAtTheHomeZipCode() throws Exception {
        RetailPharmacyActivity retail = openWithoutTheLocation("kim@pharmacy.example");
        RecyclerView list = retail.findViewById(R.id.pharmacyListRecyclerView);
        // getChildCount counts only the rows the RecyclerView has laid out, so the list is laid
        // out before it is counted.
        layOut(list);
        assertEquals(1, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).startsWith("Lakeside Drugs | 0.00 mi | 400 Lake Ave"));

        // Tapping a row shows a detail dialog. Idling the main looper runs the posted work, so
        // getLatestDialog returns that dialog.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.selectThisPharmacy).performClick();
        // Selecting a pharmacy finishes the screen, and the backend is read only after that.
        waitFor(retail::isFinishing);
        // The backend record for this member must now hold RX2 as its pharmacy.
        assertEquals("RX2", BackendProbe.record(TestBackend.start(), "kim@pharmacy.example").get("pharmacy").getAsString());
    }

    @Test
    public void aTypedPlaceListsThePharmaciesNearWhereTheGeocoderFindsIt() throws Exception {
        RetailPharmacyActivity retail = openWithoutTheLocation("ned@pharmacy.example");
        Address austin = new Address(Locale.US);
        austin.setLatitude(30.2672);
        austin.setLongitude(-97.7431);
        // The screen's Geocoder is a private field, so it is read by reflection, and renaming the
        // field geocoder breaks this test. Shadow.extract yields a ShadowPlaceGeocoder only
        // because the class's @Config installs that shadow.
        Field geocoder = RetailPharmacyActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        ((ShadowPlaceGeocoder) Shadow.extract(geocoder.get(retail))).setFromLocationName("Austin, TX", Collections.singletonList(austin));

        ((SearchView) retail.findViewById(R.id.searchView)).setQuery("Austin, TX", true);
        // Results come asynchronously after the query is submitted, so each poll lays the list out
        // again and checks for the single Austin pharmacy.
        RecyclerView list = retail.findViewById(R.id.pharmacyListRecyclerView);
        waitFor(() -> {
            layOut(list);
            return list.getChildCount() == 1 && texts(list.getChildAt(0)).startsWith("Capitol Pharmacy | 0.00 mi | 9 Congress Ave");
        });
    }

    /**
     * From triage the member opens the retail pharmacies and refuses the location; the list
     * then holds the pharmacies at the home zip code.
     */
    private static RetailPharmacyActivity openWithoutTheLocation(String email) throws Exception {
        TestBackend.enroll(email, "Lee", "1990-01-02", true);
        // The home zip code set here is the one the list uses once the location is refused.
        BackendProbe.setAddress(TestBackend.start(), email, "1 Elm St", "Detroit", "MI", "48226");
        MainActivity main = walkToTriage(email);
        main.findViewById(R.id.pharmacyHolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.retailTextView).performClick();
        // Robolectric only records the start of the activity. The intent is taken from that queue,
        // and the activity is built from it below; setup runs create, start and resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RetailPharmacyActivity.class.getName(), intent.getComponent().getClassName());

        RetailPharmacyActivity retail = Robolectric.buildActivity(RetailPharmacyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the (blank) map is ready and asks for the location
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The refusal is delivered straight to the activity's callback, as the system would
        // deliver a denied prompt.
        retail.onRequestPermissionsResult(99, location, new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = retail.findViewById(R.id.pharmacyListRecyclerView);
        // The adapter's count is polled rather than the child count, because the list has not been
        // laid out yet.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return retail;
    }
}
