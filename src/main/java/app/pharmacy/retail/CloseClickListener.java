/*
 * Finishes the retail pharmacy activity it was built with whenever its view is clicked. It ignores
 * which view fired.
 */
package app.pharmacy.retail;

import android.view.View;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final RetailPharmacyActivity activity;

    public CloseClickListener(RetailPharmacyActivity receiver) {
        activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
