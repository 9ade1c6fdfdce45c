/*
 * When the location task fails, calls the activity's loadPharmaciesNearAddress so a pharmacy load
 * still happens. The exception is only null-checked, never inspected.
 */
package app.pharmacy.retail;

import com.google.android.gms.tasks.OnFailureListener;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetailLocationFailureListener implements OnFailureListener {

    public final RetailPharmacyActivity activity;

    public RetailLocationFailureListener(RetailPharmacyActivity receiver) {
        activity = receiver;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        activity.loadPharmaciesNearAddress();
    }
}
