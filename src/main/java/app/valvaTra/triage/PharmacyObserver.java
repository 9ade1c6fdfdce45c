/*
 * Handles the one-shot result of a pharmacy lookup for the triage screen. It dismisses the loading
 * dialog and detaches itself whatever the outcome. On success it stores the pharmacy on the
 * fragment and fills or resets the pharmacy fields and flags. For a non-null pharmacy it then
 * starts a shipping-address request observed by ShippingAddressObserver; for null it enables the
 * loading controller again. On failure it only shows an error snackbar.
 */
package app.valvaTra.triage;

import app.util.KotlinResults;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;
import app.ui.binding.VisitIntakeBinding;

import java.util.Objects;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class PharmacyObserver implements Observer {
    /**
     * The LiveData this observer is registered on, kept so that onChanged can remove the observer.
     */
    public final LiveData data;
    public final TriageFragment fragment;

    @Override
    public void onChanged(Object result) {
        Object value = KotlinResults.unbox(result);
        // Dismissed before the outcome is checked, so success and failure both close the dialog.
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if(error == null) {
            // A successful lookup may carry null, which means no pharmacy is selected.
            app.model.location.ProviderLocation pharmacy = (app.model.location.ProviderLocation)value;
            TriageFragment fragment = this.fragment;
            // Stored even when null, so a null result clears any earlier selection.
            fragment.selectedPharmacy = pharmacy;
            fragment = this.fragment;
            VisitIntakeBinding binding = fragment.binding;
            // binding is set later than construction; reading it before it is set throws here.
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView pharmacyNameTextView = binding.pharmacyNameTextView;
            Intrinsics.checkNotNullExpressionValue(pharmacyNameTextView, "pharmacyNameTextView");
            boolean hasPharmacy;
            if(pharmacy == null) {
                hasPharmacy = false;
            } else {
                hasPharmacy = true;
            }

            // hasPharmacy is true exactly when pharmacy is non-null.
            if(hasPharmacy && pharmacy != null) {
                pharmacyNameTextView.setText(pharmacy.getName());
                TextView pharmacyTypeTextView = binding.pharmacyTypeTextView;
                Intrinsics.checkNotNullExpressionValue(pharmacyTypeTextView, "pharmacyTypeTextView");
                pharmacyTypeTextView.setText(pharmacy.getType());
                TextView pharmacyAddressTextView = binding.pharmacyAddressTextView;
                Intrinsics.checkNotNullExpressionValue(pharmacyAddressTextView, "pharmacyAddressTextView");
                pharmacyAddressTextView.setText(AppExtensionsKt.getFormattedAddress(pharmacy));
                pharmacyTypeTextView = binding.pharmacyTypeTextView;
                Intrinsics.checkNotNullExpressionValue(pharmacyTypeTextView, "pharmacyTypeTextView");
                // 0 is View.VISIBLE, so the type and address rows show again after an earlier null
                // result hid them.
                pharmacyTypeTextView.setVisibility(0);
                pharmacyAddressTextView = binding.pharmacyAddressTextView;
                Intrinsics.checkNotNullExpressionValue(pharmacyAddressTextView, "pharmacyAddressTextView");
                pharmacyAddressTextView.setVisibility(0);
                // With a pharmacy, uploadInProgress and pharmacyDialogShown both become true; the
                // null branch sets both to false.
                fragment.getVisitViewModel().uploadInProgress = true;
                fragment.pharmacyDialogShown = true;
            } else {
                String chooseText = fragment.getString(R.string.chooseAPharmacy);
                pharmacyNameTextView.setText(chooseText);
                TextView pharmacyTypeTextView = binding.pharmacyTypeTextView;
                Intrinsics.checkNotNullExpressionValue(pharmacyTypeTextView, "pharmacyTypeTextView");
                // 8 is View.GONE, so the type and address rows collapse and only the prompt text
                // remains.
                pharmacyTypeTextView.setVisibility(8);
                TextView pharmacyAddressTextView = binding.pharmacyAddressTextView;
                Intrinsics.checkNotNullExpressionValue(pharmacyAddressTextView, "pharmacyAddressTextView");
                pharmacyAddressTextView.setVisibility(8);
                fragment.getVisitViewModel().uploadInProgress = false;
                fragment.pharmacyDialogShown = false;
            }

            if(pharmacy != null) {
                fragment = this.fragment;
                TriageViewModel viewModel = fragment.getVisitViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(pharmacy, "pharmacy");
                // Runs in the view model's scope. It is observed with the fragment as lifecycle
                // owner, and the observer also gets the LiveData itself.
                LiveData shipping = (LiveData)viewModel.pharmacyRepository.getShippingAddressFor(viewModel.valvaTraRepository.getConsumer(), pharmacy, viewModel.scope);
                shipping.observe(fragment, new ShippingAddressObserver(shipping, fragment));
            } else {
                this.fragment.getLoadingController().setEnabled(true);
            }
        } else {
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // instead of skipping the snackbar.
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            View view = TriageFragment.getBinding(this.fragment).getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, 0);
        }

        // Removing itself means each lookup result is handled once and the observer does not stay
        // on this LiveData.
        this.data.removeObserver(this);
    }

    public PharmacyObserver(LiveData data, TriageFragment fragment) {
        this.data = data;
        this.fragment = fragment;
    }
}
