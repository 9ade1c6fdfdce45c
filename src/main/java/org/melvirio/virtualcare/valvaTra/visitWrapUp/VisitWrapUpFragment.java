/*
 * Shows the end-of-visit wrap-up screen. onCreateView inflates the form, sets the toolbar and the
 * window's soft-input mode, and stores the binding. onViewCreated hides the loading dialog and
 * starts fetching the visit summary into a LiveData, whose results go to WrapUpObserver.
 * updateCompleteButton gates the complete button on the rating values held in the view model and
 * on two configuration switches. As the adapter's share listener, the fragment answers add clicks
 * by showing an email-or-fax error.
 */
package org.melvirio.virtualcare.valvaTra.visitWrapUp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.ui.binding.ProfileFormBinding;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.visitwrapup.FetchVisitSummaryCoroutine;
import app.valvaTra.visitwrapup.ShareWithAdapter;
import app.valvaTra.visitwrapup.WrapUpObserver;
import app.valvaTra.visitwrapup.WrapUpRepository;
import app.valvaTra.visitwrapup.WrapUpViewModel;

import app.visit.VisitDetails;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class VisitWrapUpFragment extends Fragment implements ShareWithAdapter.ShareListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreateView; updateCompleteButton throws an uninitialized-property exception if it
     * is still null.
     */
    public ProfileFormBinding binding;

    public final Lazy viewModel = LazyKt.lazy(new KoinViewModelLazy(this, null, null));

    public final Lazy loadingController = LazyKt.lazy(new KoinComponentLazy(this, null, null));
    /**
     * A ShareWithAdapter built with this fragment, which implements
     * ShareWithAdapter.ShareListener, as its first argument.
     */
    public final ShareWithAdapter errorHandler = new ShareWithAdapter(this, null, 2);

    /**
     * Static so classes holding this fragment can reach the flag; the first call triggers the Koin
     * lookup.
     */
    public static final ToggleFlag loadingControllerOf(VisitWrapUpFragment visitWrapUpFragment) {
        return (ToggleFlag) visitWrapUpFragment.loadingController.getValue();
    }

    public final WrapUpViewModel getViewModel() {
        return (WrapUpViewModel) this.viewModel.getValue();
    }

    /**
     * When the configuration makes end-of-visit ratings optional, the button is always enabled.
     * Otherwise it needs three things together: a non-zero pending visit rating, a provider rating
     * that is non-zero or not shown, and ratingsPending true.
     */
    public final void updateCompleteButton() {
        ProfileFormBinding currentBinding = this.binding;
        if (currentBinding != null) {
            Button button = currentBinding.saveButton;
            Intrinsics.checkNotNullExpressionValue(button, "binding.completeButton");
            WrapUpViewModel viewModel = getViewModel();
            boolean endVisitRatingsOptional = viewModel.visitWrapUpRepository.awsdkRepository.getConfiguration().endVisitRatingsOptional();
            boolean enabled = true;
            if (!endVisitRatingsOptional) {
                boolean hasVisitRating = viewModel.pendingVisitRating != 0;
                // Counts as present when provider ratings are not shown. For example, with
                // showProviderRating false, visit rating 4 and ratingsPending true, the button is
                // enabled. Setting the visit rating to 0 disables it.
                boolean hasProviderRating = (viewModel.visitWrapUpRepository.awsdkRepository.getConfiguration().showProviderRating() && viewModel.pendingProviderRating == 0) ? false : true;
                if (!hasVisitRating || !hasProviderRating || !viewModel.ratingsPending) {
                    enabled = false;
                }
            }
            button.setEnabled(enabled);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the fragment manager attaches the returned
        // root.
        ProfileFormBinding inflated = (ProfileFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_visit_wrap_up, viewGroup, false, null);
        inflated.setLifecycleOwner(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = getString(R.string.visitWrapUp);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.visitWrapUp)");
        AppExtensionsKt.updateCustomToolbarState(requireActivity, string, 8, 8);
        Activity activity = getActivity();
        // getActivity can be null when the fragment is detached, so the soft-input mode is set
        // only when both activity and window exist.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(32);
            }
        }
        Intrinsics.checkNotNullExpressionValue(inflated, "it");
        // Stored before returning so updateCompleteButton can reach the complete button.
        this.binding = inflated;
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentVisitWrapUpBindi…   .also { binding = it }");
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentVisitWrapUpBindi… = it }\n            .root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAddClicked() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = getString(R.string.email_or_fax_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.email_or_fax_error)");
        AppExtensionsKt.showMessage(requireActivity, string);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The loading dialog call and the loading flag both get false before the summary fetch
        // starts.
        AppExtensionsKt.showLoadingDialog(this, false);
        ((ToggleFlag) this.loadingController.getValue()).setEnabled(false);
        WrapUpViewModel viewModel = getViewModel();
        WrapUpRepository visitWrapUpRepository = viewModel.visitWrapUpRepository;
        VisitDetails visit = viewModel.valvaTraRepository.getVisitRecord();
        CoroutineContext coroutineContext = viewModel.coroutineContext;
        // Fails fast with an exception if the repository, the visit record or the coroutine
        // context is null, before any coroutine is built.
        Objects.requireNonNull(visitWrapUpRepository);
        Intrinsics.checkNotNullParameter(visit, "visit");
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        // The builder runs FetchVisitSummaryCoroutine on the view model's coroutine context. The
        // block is cancelled only 5000 ms after its last observer goes inactive, so a brief detach
        // such as a configuration change does not restart the fetch.
        CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> new FetchVisitSummaryCoroutine(visitWrapUpRepository, visit).invoke(scope, cont)).observe(getViewLifecycleOwner(), new WrapUpObserver<>(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Logs a screen view on every resume, including returns to this screen.
        analyticsManager.logScreenView(requireActivity, "app_visit_wrap_up");
    }
}
