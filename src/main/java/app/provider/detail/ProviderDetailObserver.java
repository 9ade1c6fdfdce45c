/*
 * Fills the provider detail screen once the provider detail request finishes. On success it logs
 * an analytics event, then stores the detail in the view model. It then builds the header rows,
 * fills the provider card, and sets up either the availability text or a grid of appointment
 * slots. Last, it sets the greeting, which feeds ExpandStatementClickListener, and the join
 * button, which DownloadWarningClickListener handles. On failure it shows an error snackbar while
 * the fragment is attached. Both paths first re-enable the progress controller and dismiss the
 * loading dialog.
 */
package app.provider.detail;

import app.util.KotlinResults;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.state.GridSpacingItemDecoration;
import app.care.listeners.ErrorSnackbars;
import app.ui.binding.ProviderCardBinding2;
import app.ui.binding.ProviderListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.detail.ProviderDetail;
import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

/**
 * Observes the provider detail result and fills the provider detail screen from it.
 */
public final class ProviderDetailObserver<T> implements Observer<Result> {

  public final ProviderDetailFragment fragment;

  public ProviderDetailObserver(ProviderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Result result) {
    fragment.getProgressController().setEnabled(true);
    AppExtensionsKt.dismissLoadingDialog(fragment);
    Object value = KotlinResults.unbox(result);
    // A null exception means success, so value is then the ProviderDetail itself.
    Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (exception == null) {
      ProviderDetail providerDetail = (ProviderDetail) value;
      AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(fragment);
      Bundle bundle = new Bundle();
      bundle.putString("specialty", providerDetail.getSpecialtyName());
      bundle.putString("visit_cost", providerDetail.getFormattedCost());
      bundle.putString("languages", providerDetail.getSpokenLanguages());
      bundle.putFloat("rating", providerDetail.getRating());
      analyticsTracker.logEvent("view_provider_detail", bundle);
      ProviderDetailViewModel viewModel = fragment.getViewModel();
      // Stored before the UI is filled, so other handlers that read the view model see this
      // detail.
      viewModel.providerDetail = providerDetail;
      Bundle arguments = fragment.getArguments();
      boolean isFromVisit;
      // Missing arguments or a missing key both mean the screen was not opened from a visit.
      if (arguments != null) {
        isFromVisit = arguments.getBoolean("isFromVisit", false);
      } else {
        isFromVisit = false;
      }
      ProviderListBinding binding = fragment.getBinding();
      String formattedCost = providerDetail.getFormattedCost();
      String spokenLanguages = providerDetail.getSpokenLanguages();
      // Each row has a label and a value. A null cost or language string is shown as "--", and the
      // last two values are passed through as given. The row order matters because the copay row
      // is removed by index below.
      List listOf = CollectionsKt.mutableListOf(new ProviderDetailListItem[] {
          new ProviderDetailListItem(
              fragment.getString(R.string.visitCopay),
              formattedCost == null ? "--" : formattedCost,
              0,
              4
          ),
          new ProviderDetailListItem(
              fragment.getString(R.string.languagesSpoken),
              spokenLanguages == null ? "--" : spokenLanguages,
              0,
              4
          ),
          new ProviderDetailListItem(
              fragment.getString(R.string.experience),
              providerDetail.getYearsExperience(),
              0,
              4
          ),
          new ProviderDetailListItem(
              fragment.getString(R.string.education),
              providerDetail.getEducation(),
              0,
              4
          )
      });
      app.model.scheduling.VisitOptions practiceInfo = providerDetail.getProvider().getPracticeInfo();
      boolean hideVisitCost;
      if (practiceInfo != null) {
        hideVisitCost = practiceInfo.isHideProviderVisitCostEstimate();
      } else {
        hideVisitCost = false;
      }
      // A missing practice info counts as "do not hide".
      if (hideVisitCost) {
        // Index 0 is the visit copay row, so it must stay first in the list above.
        listOf.remove(0);
      }
      // Replaced as a whole; the header adapter is notified near the end of this method.
      fragment.headerAdapter.items = listOf;
      ProviderCardBinding2 providerCard = binding.providerCard;
      providerCard.setProvider(providerDetail);
      ImageView ascensionProviderLogo = providerCard.ascensionProviderLogo;
      // 8 is View.GONE and 0 is View.VISIBLE, so the logo is shown only when isNotNtn is true.
      ascensionProviderLogo.setVisibility(!providerDetail.isNotNtn() ? 8 : 0);
      Integer waitingRoomCount = providerDetail.getWaitingRoomCount();
      // Availability text needs the waiting room count; without it the view is hidden.
      if (waitingRoomCount != null) {
        providerCard.providerAvailability.updateAvailability(
            providerDetail.getVisibility(),
            waitingRoomCount
        );
      } else {
        View availabilityView = providerCard.providerAvailability;
        availabilityView.setVisibility(8);
      }
      // In scheduled-availability mode, the live availability text gives way to the scheduled date
      // and a four-column grid of time slots.
      if (providerDetail.getAvailabilityFlag()) {
        TextView availabilityText = providerCard.providerAvailability;
        availabilityText.setVisibility(8);
        TextView scheduledDate = providerCard.scheduledDate;
        scheduledDate.setVisibility(0);
        TextView scheduledDateText = providerCard.scheduledDate;
        Bundle scheduleArguments = fragment.getArguments();
        String scheduledDateValue;
        if (scheduleArguments != null) {
          // With arguments present but no key, this shows an empty string; with no arguments at
          // all, it sets null.
          scheduledDateValue = scheduleArguments.getString("scheduledDate", "");
        } else {
          scheduledDateValue = null;
        }
        scheduledDateText.setText(scheduledDateValue);
        ProviderListBinding slotsBinding = fragment.getBinding();
        RecyclerView slotsVisibilityView = slotsBinding.secondRecyclerView;
        slotsVisibilityView.setVisibility(0);
        RecyclerView slotsLayoutView = slotsBinding.secondRecyclerView;
        slotsLayoutView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 4));
        RecyclerView slotsAdapterView = slotsBinding.secondRecyclerView;
        slotsAdapterView.setAdapter(fragment.timeSlotAdapter);
        List appointmentDates = providerDetail.getDates();
        // A null or empty date list leaves the adapter's current slots and
        // fragment.appointmentDates as they are.
        if (appointmentDates != null && !appointmentDates.isEmpty()) {
          fragment.appointmentDates = appointmentDates;
          // With more than 8 dates, only the first 8 are shown and the load-more view appears. For
          // example, with 11 dates, 8 are shown and all 11 stay in fragment.appointmentDates for
          // LoadMoreClickListener.
          if (appointmentDates.size() > 8) {
            TextView loadMoreText = slotsBinding.titleText;
            loadMoreText.setVisibility(0);
            // Only the first 8 slots are shown until "load more" is tapped
            List firstDates;
            if (8 < appointmentDates.size()) {
              // Copies dates until 8 have been taken; the outer check already guarantees at least
              // 9.
              ArrayList takenDates = new ArrayList<>(8);
              Iterator iterator = appointmentDates.iterator();
              int count = 0;
              while (iterator.hasNext()) {
                takenDates.add(iterator.next());
                if (++count == 8) {
                  break;
                }
              }
              firstDates = CollectionsKt.optimizeReadOnlyList(takenDates);
            } else {
              firstDates = CollectionsKt.toList(appointmentDates);
            }
            fragment.timeSlotAdapter.setTimeslots(firstDates);
          } else {
            fragment.timeSlotAdapter.setTimeslots(appointmentDates);
          }
          fragment.timeSlotAdapter.notifyDataSetChanged();
        }
        float spacingDp = 8;
        Resources resources = fragment.getResources();
        // Converts 8 dp to pixels; for example, a density of 2.0 gives 16.0, which rounds to 16
        // px.
        float spacingPx = spacingDp * resources.getDisplayMetrics().density;
        if (Float.isNaN(spacingPx)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int dpToPx = Math.round(spacingPx);
        RecyclerView slotsDecorationView = slotsBinding.secondRecyclerView;
        // Four columns with the computed spacing, matching the GridLayoutManager span set above.
        slotsDecorationView.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx, true));
      } else {
        TextView availabilityText = providerCard.providerAvailability;
        // Outside scheduled mode, the availability text is shown only when a waiting room count
        // exists, matching the hide branch above.
        availabilityText.setVisibility(waitingRoomCount != null ? 0 : 8);
      }
      RatingBar ratingBar = providerCard.providerRating;
      ratingBar.setVisibility(0);
      LinearLayout statementLayout = binding.container;
      statementLayout.setVisibility(0);
      TextView professionalStatement = binding.professionalStatement;
      professionalStatement.setText(providerDetail.getGreeting());
      fragment.providerWholeText = providerDetail.getGreeting();
      Button button = binding.joinWaitingRoomButton;
      // The join button is hidden when the screen was opened from a visit or is in scheduled mode.
      // It stays visible but disabled while the provider is offline.
      button.setVisibility(isFromVisit || providerDetail.getAvailabilityFlag() ? 8 : 0);
      Button button2 = binding.joinWaitingRoomButton;
      button2.setEnabled(providerDetail.isOnline());
      binding.joinWaitingRoomButton.setOnClickListener(
          new DownloadWarningClickListener(fragment, providerDetail, isFromVisit));
      // Refreshes the header rows assigned above, including the possible removal of the copay row.
      fragment.headerAdapter.notifyDataSetChanged();
      // Applies the provider set on the card binding right away rather than on the next frame.
      binding.executePendingBindings();
    } else {
      FragmentActivity context = fragment.getActivity();
      if (context != null) {
        ProviderListBinding binding = fragment.getBinding();
        View root = binding.getRoot();
        ErrorSnackbars.showErrorMessageSnackBar(context, root, exception, 0);
      }
    }
  }
}
