/*
 * One-shot observer for the first-available-provider result started by ConfirmButtonObserver. A
 * non-null success value is taken as a ProviderSelection and opens a bottom sheet asking whether
 * the visit is for the consumer from the view model's SdkBridge. A failure or a null result falls
 * back to ProvidersFragment.observeProviders.
 */
package app.providers;

import app.util.KotlinResults;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.DismissSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;

import unnamed.SpeedPassSheetClickListener;

public final class WhoIsThisVisitForObserver implements Observer<Result> {
    public final LiveData<Result> liveData;
    public final ProvidersFragment fragment;

    @Override
    public void onChanged(Result response) {
        Object value = KotlinResults.unbox(response);
        app.visit.ProviderSelection selection;
        // The cast throws if a success carries anything other than a ProviderSelection. The
        // assignment inside the condition keeps the value for the button listeners.
        if (!(value instanceof Result.Failure) && (selection = (app.visit.ProviderSelection) value) != null) {
            DismissSheetBinding whoIsThisVisitForBinding = DataBindingUtil.inflate(
                    fragment.getLayoutInflater(),
                    R.layout.bottom_sheet_who_is_this_visit_for,
                    null,
                    false
            );
            View root = whoIsThisVisitForBinding.getRoot();
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext(), 0);
            // Back presses and outside taps do not dismiss the sheet, so it stays until one of the
            // three button listeners acts on the dialog passed to it.
            bottomSheetDialog.setCancelable(false);
            TextView whoIsThisVisitForTextView = whoIsThisVisitForBinding.whoIsThisVisitForTextView;
            String fullName = fragment.getViewModel().awsdkRepository.getConsumer().getFullName();
            whoIsThisVisitForTextView.setText(fragment.getString(R.string.isThisVisitFor, fullName));
            // All three buttons share one listener class, told apart by 0, 1 and 2, and each gets
            // the same dialog and selection.
            whoIsThisVisitForBinding.dismissSheetButton.setOnClickListener(
                    new SpeedPassSheetClickListener(0, fragment, bottomSheetDialog, selection));
            whoIsThisVisitForBinding.noButton.setOnClickListener(
                    new SpeedPassSheetClickListener(1, fragment, bottomSheetDialog, selection));
            whoIsThisVisitForBinding.yesButton.setOnClickListener(
                    new SpeedPassSheetClickListener(2, fragment, bottomSheetDialog, selection));
            bottomSheetDialog.setContentView(root);
            bottomSheetDialog.show();
        } else {
            ProvidersFragment.observeProviders(fragment);
        }
        // Removed on both branches, so later emissions from the same LiveData are ignored.
        liveData.removeObserver(this);
    }

    public WhoIsThisVisitForObserver(LiveData<Result> liveData, ProvidersFragment fragment) {
        this.liveData = liveData;
        this.fragment = fragment;
    }
}
