/*
 * Handles a successful location lookup for the retail activity. A location loads pharmacies at its
 * coordinates; a null result falls back to loadPharmaciesNearAddress.
 */
package app.pharmacy.retail;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

public final class RetailLocationSuccessListener<TResult> implements OnSuccessListener {

    public final RetailPharmacyActivity activity;

    public RetailLocationSuccessListener(RetailPharmacyActivity receiver) {
        activity = receiver;
    }

    @Override
    public final void onSuccess(Object it) {
        // A task can succeed and still deliver null. That case takes the address-based path
        // because there are no coordinates to use.
        if ((Location)it == null)
            activity.loadPharmaciesNearAddress();
        else
            activity.loadPharmaciesAt(
                    ((Location)it).getLatitude(),
                    ((Location)it).getLongitude());
    }
}
