/*
 * Drives the payment step of a visit. It inflates the payment form and starts two coroutine-backed
 * loads through the view model's payment repository: one builds the visit and one fetches the
 * stored card. Their results, plus the view model's completion and provider-search LiveData and
 * continue-button taps, go to observer and listener classes that are given this fragment. The
 * binding and dialog fields are state shared by the lifecycle methods and the static helpers, so
 * onCreateView must run before anything reads binding. Every navigation first checks that this
 * screen is still the current destination.
 */
package org.melvirio.virtualcare.valvaTra.paymentSelection;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.paymentselection.BuildVisitContinuationKt;
import app.paymentselection.CreditCardInfoContinuationKt;
import app.paymentselection.PaymentMethodObserver;
import app.paymentselection.PaymentSelectionObserver;
import app.paymentselection.PaymentSelectionRefreshObserver;
import app.paymentselection.PaymentSelectionRepository;
import app.paymentselection.PaymentSelectionViewModel;
import app.paymentselection.ProviderSearchObserver;
import app.paymentselection.SubmitPaymentClickListener;
import app.ui.binding.AnimatedDescriptionBaseBinding;
import app.ui.binding.FormScreenBinding;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import org.melvirio.android.ascn.onlinecare.R;

public final class PaymentSelectionFragment extends Fragment {
    public static final int SCREEN_ID;
    /**
     * Set in onCreateView and read by onViewCreated, getBinding and updateContinueButton; it is
     * null until the view has been created.
     */
    public FormScreenBinding binding;
    /**
     * Holds the match-making bottom sheet only while it exists. It stays null unless onViewCreated
     * finds the view model awaiting a visit start, and onDestroyView clears it again.
     */
    public BottomSheetDialog dialog;
    /**
     * Both lazies resolve their object on the first getViewModel or getService call and return
     * that same instance afterwards, so nothing is looked up while the fragment is being
     * constructed.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLoader(this, null, null));
    public final Lazy serviceLazy = LazyKt.lazy(new ServiceLoader(this, null, null));

    static {
        SCREEN_ID = 0;
    }

    /**
     * Changes the button only once visitCostLoaded is true; before that the button keeps its
     * current state. Example: cost due and no payment method gives false, cost due with a card
     * gives true, and no cost due gives true whether or not a card is set.
     */
    public static final void updateContinueButton(PaymentSelectionFragment fragment) {
        FormScreenBinding binding = fragment.binding;
        if (fragment.getViewModel().visitCostLoaded) {
            boolean costDue = fragment.getViewModel().isCostDue();
            binding.continueButton.setEnabled(
                    costDue && fragment.getViewModel().paymentSelectionRepository.paymentMethod != null
                            || !fragment.getViewModel().isCostDue());
        }
        // This check also runs when the cost has not loaded, so an already enabled button still
        // dismisses the match-making sheet, which is not cancelable by the user.
        if (binding.continueButton.isEnabled()) {
            Dialog dialog = fragment.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormScreenBinding it = DataBindingUtil.inflate(
                inflater, R.layout.fragment_payment_selection, container, false, null);
        it.setLifecycleOwner(this);
        // Tapping the form container opens the add-card screen and passes the current payment
        // method, which may be null, under the key cardData.
        it.container.setOnClickListener(view -> {
            NavController controller = NavHostFragment.findNavController(PaymentSelectionFragment.this);
            NavDestination destination = controller.getCurrentDestination();
            // Without this destination check, a tap after navigation has already left this screen
            // would ask NavController for an action that is not reachable from the new
            // destination.
            if (destination != null && destination.getId() == R.id.paymentSelectionFragment) {
                PaymentMethod cardData = getViewModel().paymentSelectionRepository.paymentMethod;
                Bundle args = new Bundle();
                // The bundle method is chosen from the PaymentMethod class itself: Parcelable is
                // preferred, Serializable is the fallback, and a class that is neither throws
                // UnsupportedOperationException when tapped.
                if (Parcelable.class.isAssignableFrom(PaymentMethod.class)) {
                    args.putParcelable("cardData", cardData);
                } else {
                    if (!Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                        throw new UnsupportedOperationException(PaymentMethod.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    args.putSerializable("cardData", (Serializable) cardData);
                }
                controller.navigate(R.id.action_paymentSelectionFragment_to_addCreditCardFragment, args, null);
            }
        });
        // Assigned before onViewCreated runs, because onViewCreated reads binding straight away.
        binding = it;
        return it.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // progressForStep returns a pair of numbers for the payment step; both are unboxed to int
        // and passed to configureFor on the button bar.
        Pair<?, ?> stepStart = getViewModel().valvaTraRepository.progressForStep(VisitStep.PAYMENT);

        LinearLayout stepper = binding.buttonBar;
        AppExtensionsKt.configureFor(stepper,
                ((Number) stepStart.getFirst()).intValue(),
                ((Number) stepStart.getSecond()).intValue());

        AppExtensionsKt.showLoadingDialog(this, false);

        getService().setEnabled(false);

        PaymentSelectionViewModel promptsViewModel = getViewModel();
        PaymentSelectionRepository promptsRepository = promptsViewModel.paymentSelectionRepository;
        CoroutineContext promptsContext = promptsViewModel.coroutineContext;
        // The liveData builder starts buildVisit in the view model's coroutine context only once
        // the LiveData has an active observer, and cancels it if it stays inactive past the
        // default timeout. Observing with the view lifecycle owner detaches the observer when the
        // view is destroyed.
        CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(promptsContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> BuildVisitContinuationKt.buildVisit(promptsRepository, scope, cont))
                .observe(
                        getViewLifecycleOwner(),
                        new PaymentSelectionObserver(this)
                );

        PaymentSelectionViewModel paymentViewModel = getViewModel();
        PaymentSelectionRepository paymentRepository = paymentViewModel.paymentSelectionRepository;
        CoroutineContext paymentContext = paymentViewModel.coroutineContext;
        // Loads the stored card the same way; the Result carries a PaymentMethod and goes to
        // PaymentMethodObserver.
        CoroutineLiveDataKt.<kotlin.Result<PaymentMethod>>liveData(paymentContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> CreditCardInfoContinuationKt.getCreditCardInfo(paymentRepository, scope, cont))
                .observe(
                        getViewLifecycleOwner(),
                        new PaymentMethodObserver<>(this)
                );

        binding.continueButton
                .setOnClickListener(
                        new SubmitPaymentClickListener(this)
                );

        // When a visit start is pending, a non-cancelable match-making sheet is shown over the
        // form. Its view is inflated without a parent because the dialog hosts it.
        if (getViewModel().isAwaitingVisitStart) {
            LayoutInflater layoutInflater = getLayoutInflater();
            AnimatedDescriptionBaseBinding matchMakingBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.bottomsheet_match_making, null, false, null);
            View dialogView = matchMakingBinding.getRoot();
            dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
            dialog.setContentView(dialogView);

            if (dialog != null) {
                dialog.setCancelable(false);
            }
            if (dialog != null) {
                dialog.show();
            }
        }

        // A new observer of a LiveData receives its latest value, so after the view is re-created
        // these observers see the last completion and result again.
        getViewModel().completionLiveData
                .observe(
                        getViewLifecycleOwner(),
                        new PaymentSelectionRefreshObserver<>(this)
                );

        getViewModel().resultLiveData
                .observe(
                        getViewLifecycleOwner(),
                        new ProviderSearchObserver<>(this)
                );

        AppExtensionsKt.addValvaTraToolBar(this, "");
    }

    public static final FormScreenBinding getBinding(PaymentSelectionFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns the cached ToggleFlag; the first call resolves it through ServiceLoader.
     */
    public final ToggleFlag getService() {
        return (ToggleFlag) serviceLazy.getValue();
    }

    /**
     * Returns the cached view model; ViewModelLoader resolves it on first use.
     */
    public final PaymentSelectionViewModel getViewModel() {
        return (PaymentSelectionViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not only the first.
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "app_payment_selection");
    }

    @Override
    public void onDestroyView() {
        // Dismissing before super.onDestroyView stops the sheet from outliving its view. Nulling
        // the field means a later updateContinueButton call skips the dismiss.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    // Navigate to Visit Permissions or Waiting Room
    public static final void navigateToNext(PaymentSelectionFragment fragment, boolean previousStep) {
        // previousStep true selects the waiting room and false selects visit permissions. Either
        // way an empty Bundle is passed, and nothing happens unless this screen is still current.
        NavController controller = NavHostFragment.findNavController(fragment);
        NavDestination destination = controller.getCurrentDestination();
        if (destination != null && destination.getId() == R.id.paymentSelectionFragment) {
            int action;
            Bundle args;
            if (previousStep) {
                action = R.id.action_paymentSelectionFragment_to_waitingRoomFragment;
                args = new Bundle();
            } else {
                action = R.id.action_paymentSelectionFragment_to_visitPermissionsFragment;
                args = new Bundle();
            }
            controller.navigate(action, args, null);
        }
    }

    // check if permissions have been granted
    public static final boolean hasPermissions(PaymentSelectionFragment fragment) {
        // Both CAMERA and RECORD_AUDIO must be granted; missing either gives false. requireContext
        // throws IllegalStateException when the fragment is not attached.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
