/*
 * Decides what follows provider selection once the selection request finishes. If it succeeds with
 * a non-null ProviderSelection, a bottom sheet asks whether the visit is for the signed-in
 * consumer, showing their full name. Its three buttons each get a SpeedPassSheetListener, with
 * mode 0, 1 or 2, the same dialog and the same selection; those listeners decide what happens
 * next. A failure or a null selection skips the sheet and goes straight to patient information.
 * The progress controller and loading dialog are reset first on every result.
 */
package app.provider.detail;

import app.util.KotlinResults;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.DismissSheetBinding;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

import unnamed.SpeedPassSheetListener;

public final class WhoIsThisVisitForObserver<T> implements Observer<Result> {

  public final ProviderDetailFragment fragment;

  public WhoIsThisVisitForObserver(ProviderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Result result) {
    fragment.getProgressController().setEnabled(true);
    AppExtensionsKt.dismissLoadingDialog(fragment);
    Object value = KotlinResults.unbox(result);

    // The condition is true only on success; a failure falls through to the navigation at the end.
    if ((value instanceof Result.Failure ? ((Result.Failure) value).exception : null) == null) {
      app.visit.ProviderSelection selection = (app.visit.ProviderSelection) value;

      if (selection != null) {
        DismissSheetBinding whoIsThisVisitForBinding = DismissSheetBinding.inflate(
            fragment.getLayoutInflater(),
            null,
            false
        );
        View view = whoIsThisVisitForBinding.getRoot();
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), 0);
        // Not cancelable, so the user must pick one of the three buttons; back or an outside tap
        // does nothing.
        dialog.setCancelable(false);
        TextView whoIsThisVisitForTextView = whoIsThisVisitForBinding.whoIsThisVisitForTextView;
        whoIsThisVisitForTextView.setText(fragment.getString(
            R.string.isThisVisitFor, fragment.getViewModel().awsdkRepository.getConsumer()
                .getFullName()
        ));
        // The three listeners differ only in their mode argument: 0 for dismiss, 1 for no, 2 for
        // yes.
        whoIsThisVisitForBinding.dismissSheetButton.setOnClickListener(
            new SpeedPassSheetListener(0, fragment, dialog, selection));
        whoIsThisVisitForBinding.noButton.setOnClickListener(
            new SpeedPassSheetListener(1, fragment, dialog, selection));
        whoIsThisVisitForBinding.yesButton.setOnClickListener(
            new SpeedPassSheetListener(2, fragment, dialog, selection));
        dialog.setContentView(view);
        dialog.show();
        return;
      }
    }
    // Reached on failure or on a null selection; the success path with a selection returns above.
    ProviderDetailFragment.navigateToPatientInformation(fragment);
  }
}
