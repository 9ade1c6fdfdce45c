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
import backend.BackendProbe;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing a retail pharmacy for the visit: the list and the search work from the stand-in's pharmacies. */
@RunWith(RobolectricTestRunner.class)
public class RetailPharmacyTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void withoutTheLocationTheListShowsTheRetailPharmaciesAtTheHomeZipCode() throws Exception {
        TestBackend.enroll("kim@pharmacy.example", "Lee", "1990-01-02", true);
        BackendProbe.setAddress(TestBackend.start(), "kim@pharmacy.example", "1 Elm St", "Detroit", "MI", "48226");
        MainActivity main = walkToTriage("kim@pharmacy.example");
        main.findViewById(R.id.pharmacyHolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.retailTextView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RetailPharmacyActivity.class.getName(), intent.getComponent().getClassName());

        RetailPharmacyActivity retail = Robolectric.buildActivity(RetailPharmacyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the (blank) map is ready and asks for the location
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        retail.onRequestPermissionsResult(99, location, new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = retail.findViewById(R.id.pharmacyListRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);
        assertEquals(1, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).startsWith("Lakeside Drugs | 0.00 mi | 400 Lake Ave"));

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.selectThisPharmacy).performClick();
        waitFor(retail::isFinishing);
        assertEquals("RX2", BackendProbe.record(TestBackend.start(), "kim@pharmacy.example").get("pharmacy").getAsString());
    }
}
