/*
 * Saves the tapped pharmacy as the consumer's selected pharmacy. A click dismisses the sheet
 * dialog and shows the loading indicator. It then asks the pharmacy repository to update the
 * selection, using the consumer, the pharmacy's location and the view model's coroutine context.
 * The returned result goes to a ResultObserver tied to the activity.
 */
package app.pharmacy.retail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.sdk.LoadingDialog;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PharmacySelectClickListener implements View.OnClickListener {

    public final RetailPharmacyActivity activity;

    public PharmacySelectClickListener(RetailPharmacyActivity receiver, BottomSheetDialog dialog, RetailPharmacyItem pharmacy) {
        activity = receiver;
        this.dialog = dialog;
        this.pharmacy = pharmacy;
    }

    public final BottomSheetDialog dialog;

    public final RetailPharmacyItem pharmacy;

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        // mask 1: the first argument takes its default value
        LoadingDialog.showLoading(activity.loadingIndicator, false, 1);
        RetailPharmacyActivity activity = this.activity;

        RetailPharmacyViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNullParameter(pharmacy, "pharmacy");
        // The activity is the lifecycle owner here, so results arrive only while it is active, and
        // the observer is dropped when it is destroyed. ResultObserver hides the indicator shown
        // above.
        viewModel.pharmacyRepository.updateSelectedPharmacyFor(
                viewModel.valvaTraRepository.getConsumer(),pharmacy.pharmacy,
                viewModel.coroutineContext)
                .observe(activity, new ResultObserver<>(activity));
    }
}
