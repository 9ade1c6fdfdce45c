/*
 * Finishes the visit wrap-up when the share button is clicked. The click shows a loading dialog,
 * disables the loading controller, collects the distinct entries from the shareWithMap reached
 * through the fragment's errorHandler, and reads the pending ratings. It then runs
 * CompleteVisitWrapUpCoroutine through a liveData that is observed with the fragment's view
 * lifecycle. The observer restores the loading state first. On success it clears the visit data
 * and moves from the wrap-up screen to the practices screen; on failure it shows an error
 * snackbar.
 */
package app.valvaTra.visitwrapup;

import app.util.KotlinResults;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.ValvaTraRepository;
import app.care.listeners.ErrorSnackbars;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.visitWrapUp.VisitWrapUpFragment;

public final class ShareVisitClickListener implements View.OnClickListener {
    public final VisitWrapUpFragment fragment;

    public ShareVisitClickListener(VisitWrapUpFragment VisitWrapUpFragment) {
        this.fragment = VisitWrapUpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Loading state is set before any work starts, and the observer below undoes both steps
        // for each result it receives.
        AppExtensionsKt.showLoadingDialog(this.fragment, false);
        VisitWrapUpFragment.loadingControllerOf(this.fragment).setEnabled(false);
        WrapUpViewModel viewModel = this.fragment.getViewModel();
        Map<Integer, String> map = this.fragment.errorHandler.shareWithMap;
        // Only the values are copied; the keys, which are row positions, are dropped.
        Collection arrayList = new ArrayList(map.size());
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            arrayList.add(entry.getValue());
        }
        Intrinsics.checkNotNullParameter(arrayList, "$this$toHashSet");
        // collectionSizeOrDefault returns the list size here, and mapCapacity turns that size into
        // a capacity that avoids rehashing. The HashSet removes duplicates, so {0:"X", 1:"X",
        // 2:"Y"} becomes {X, Y} and each entry is sent once.
        HashSet set = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 12)));
        CollectionsKt.toCollection(arrayList, set);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(set, "shareVisitSummaryWithList");
        // Ratings are only sent when both of them were given
        int visitRating = viewModel.pendingVisitRating;
        int providerRating;
        WrapUpRepository.VisitRating ratings;
        // For example, a visit rating of 4 with a provider rating of 0 sends no ratings, while 4
        // with 5 builds VisitRating(5, 4), provider rating first.
        if (visitRating != 0 && (providerRating = viewModel.pendingProviderRating) != 0) {
            ratings = new WrapUpRepository.VisitRating(providerRating, visitRating);
        } else {
            ratings = null;
        }
        WrapUpRepository repository = viewModel.visitWrapUpRepository;
        // A null visit record fails the check below, and the exception leaves onClick with the
        // loading dialog still shown.
        app.visit.VisitDetails visit = viewModel.valvaTraRepository.getVisitRecord();
        boolean shareChecked = viewModel.ratingsPending;
        CoroutineContext fVar = viewModel.coroutineContext;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(visit, "visit");
        Intrinsics.checkNotNullParameter(set, "emailOrFaxList");
        Intrinsics.checkNotNullParameter(fVar, "coroutineContext");
        // liveData starts the block when an observer becomes active and keeps it running for up to
        // 5000 ms after the last observer stops, so a short stop of the view does not cancel the
        // work.
        CoroutineLiveDataKt.<Result<kotlin.Unit>>liveData(fVar, 5000L, (scope, cont) -> new CompleteVisitWrapUpCoroutine(repository, ratings, visit, shareChecked, set).invoke(scope, cont)
                ).observe(this.fragment.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Result result = (Result) obj;
                // The loading UI is restored before the outcome is checked, for success and
                // failure alike.
                AppExtensionsKt.dismissLoadingDialog(ShareVisitClickListener.this.fragment);
                VisitWrapUpFragment.loadingControllerOf(ShareVisitClickListener.this.fragment).setEnabled(true);
                Object obj3 = KotlinResults.unbox(result);
                // Only a Result.Failure yields a throwable; any other value counts as success.
                Throwable obj4 = obj3 instanceof Result.Failure ? ((Result.Failure) obj3).exception : null;
                // No throwable means success. Every visit field of ValvaTraRepository is cleared
                // so a later visit starts empty.
                if (obj4 == null) {
                    ValvaTraRepository valvaTraRepository = ShareVisitClickListener.this.fragment.getViewModel().valvaTraRepository;
                    valvaTraRepository.session = null;
                    valvaTraRepository.provider = null;
                    valvaTraRepository.visitContext = null;
                    valvaTraRepository.visitRecord = null;
                    valvaTraRepository.consumer = null;
                    valvaTraRepository.practice = null;
                    valvaTraRepository.progress = null;
                    NavController h = NavHostFragment.findNavController(ShareVisitClickListener.this.fragment);
                    NavDestination c = h.getCurrentDestination();
                    // Navigation happens only while the current destination is still the wrap-up
                    // fragment, so a result arriving after the screen was left does not navigate
                    // again.
                    if (c != null && c.getId() == R.id.visitWrapUpFragment) {
                        Bundle bundle = new Bundle();
                        // The practices screen receives appointmentConfirmed set to false.
                        bundle.putBoolean("appointmentConfirmed", false);
                        h.navigate(R.id.action_visitWrapUpFragment_to_practicesFragment, bundle, null);
                        return;
                    }
                    return;
                }
                Object obj2;
                if (!(obj4 instanceof ShareFailureException)) {
                    obj2 = null;
                } else {
                    obj2 = obj4;
                }
                if (((ShareFailureException) obj2) != null) {
                    VisitWrapUpFragment failedFragment = ShareVisitClickListener.this.fragment;
                    Objects.requireNonNull(failedFragment);
                }
                // Every error, a share failure too, shows a snackbar, but only while the fragment
                // has an activity.
                FragmentActivity activity = ShareVisitClickListener.this.fragment.getActivity();
                if (activity != null) {
                    // The binding must be set by now; if it is unset, an uninitialized-property
                    // exception is thrown.
                    ViewDataBinding viewDataBinding = ShareVisitClickListener.this.fragment.binding;
                    if (viewDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = viewDataBinding.mRoot;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                    // The snackbar is anchored to the binding's root view and is given the
                    // throwable itself.
                    ErrorSnackbars.showErrorMessageSnackBar(activity, view, obj4, -1);
                }
            }
        });
    }
}
