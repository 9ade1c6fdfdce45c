/*
 * Shows the insurance step of the visit intake. The user picks one of three choices, and any
 * subscription already on file is loaded and shown. onCreateView inflates and stores the binding;
 * onViewCreated then sets up the progress stepper, observes the subscription result for the
 * lifetime of the view and attaches the click listeners, so it relies on onCreateView having run
 * first. The observer either fills in and reveals the insurance details, showing
 * primary-subscriber inputs only when the member is not the primary subscriber, or shows an error
 * snackbar. applyInsuranceChoice keeps the three radio buttons mutually exclusive by setting each
 * one explicitly.
 */
package org.melvirio.virtualcare.valvaTra.insurancestep;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.ui.binding.ChoiceRowBinding;
import app.insurance.viewmodel.SubscriptionViewModel;
import app.state.DateFormatUtils;
import app.care.listeners.ErrorSnackbars;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.visit.insurance.InsuranceStepClickListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.Named;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.melvirio.android.ascn.onlinecare.R;

import unnamed.InsuranceChoiceListener;

public final class InsuranceStepFragment extends Fragment {
    /**
     * Assigned in onCreateView and read throughout this class; each read throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ChoiceRowBinding binding;
    /**
     * Resolved through InsuranceViewModelProvider on first access, then cached by the lazy.
     */
    public final Lazy insuranceViewModel = LazyKt.lazy(new InsuranceViewModelProvider(this, null, null));

    /**
     * Declaration order matters: applyInsuranceChoice switches on ordinal, so I_HAVE_INSURANCE is
     * 0, I_DO_NOT_HAVE_INSURANCE is 1 and SKIP_THIS_STEP is 2.
     */
    public enum InsuranceChoice {
        I_HAVE_INSURANCE,
        I_DO_NOT_HAVE_INSURANCE,
        SKIP_THIS_STEP
    }

    /**
     * Sets all three radio buttons so that exactly one is checked: secondRadioButton for
     * I_HAVE_INSURANCE, firstRadioButton for I_DO_NOT_HAVE_INSURANCE and thirdRadioButton for
     * SKIP_THIS_STEP. choice must be non-null, because its ordinal is read.
     */
    public static final void applyInsuranceChoice(InsuranceStepFragment fragment, InsuranceChoice choice) {
        ChoiceRowBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: SKIP_THIS_STEP has ordinal 2, so it passes both outer tests. The innermost
        // branch unchecks second and first, checks third, and returns before the shared tail that
        // would uncheck third.
        int ordinal = choice.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Not reachable with the current three constants; any constant added to the
                    // enum would leave the buttons unchanged.
                    return;
                }
                RadioButton haveButton = binding.secondRadioButton;
                Intrinsics.checkNotNullExpressionValue(haveButton, "iHaveInsuranceRadioButton");
                haveButton.setChecked(false);
                RadioButton doNotHaveButton = binding.firstRadioButton;
                Intrinsics.checkNotNullExpressionValue(doNotHaveButton, "iDoNotHaveInsuranceRadioButton");
                doNotHaveButton.setChecked(false);
                RadioButton skipButton = binding.thirdRadioButton;
                Intrinsics.checkNotNullExpressionValue(skipButton, "skipThisStepRadioButton");
                skipButton.setChecked(true);
                return;
            }
            RadioButton haveButton = binding.secondRadioButton;
            Intrinsics.checkNotNullExpressionValue(haveButton, "iHaveInsuranceRadioButton");
            haveButton.setChecked(false);
            RadioButton doNotHaveButton = binding.firstRadioButton;
            Intrinsics.checkNotNullExpressionValue(doNotHaveButton, "iDoNotHaveInsuranceRadioButton");
            doNotHaveButton.setChecked(true);
        } else {
            RadioButton haveButton = binding.secondRadioButton;
            Intrinsics.checkNotNullExpressionValue(haveButton, "iHaveInsuranceRadioButton");
            haveButton.setChecked(true);
            RadioButton doNotHaveButton = binding.firstRadioButton;
            Intrinsics.checkNotNullExpressionValue(doNotHaveButton, "iDoNotHaveInsuranceRadioButton");
            doNotHaveButton.setChecked(false);
        }
        // Shared tail for ordinals 0 and 1: the skip button is cleared in both cases.
        RadioButton skipButton = binding.thirdRadioButton;
        Intrinsics.checkNotNullExpressionValue(skipButton, "skipThisStepRadioButton");
        skipButton.setChecked(false);
    }

    public final SubscriptionViewModel getInsuranceViewModel() {
        return (SubscriptionViewModel) this.insuranceViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with a null parent and not attached; the fragment manager attaches the returned
        // root view.
        ChoiceRowBinding inflate = (ChoiceRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_insurance_step, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        // Stored before the toolbar call and before returning, so onViewCreated and the observer
        // find the binding set.
        this.binding = inflate;
        String string = getString(R.string.insurance);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.insurance)");
        AppExtensionsKt.addValvaTraToolBar(this, string);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentInsuranceStepBin\u2026ing.insurance))\n        }");
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Stepper values for the INSURANCE step; first and second are unboxed and passed to
        // configureFor on the binding's container.
        Pair stepperBounds = getInsuranceViewModel().visitRepository.progressForStep(VisitStep.INSURANCE);
        ChoiceRowBinding insuranceStepBinding = this.binding;
        if (insuranceStepBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = insuranceStepBinding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.visitIntakeStepper");
        AppExtensionsKt.configureFor(linearLayout, ((Number) stepperBounds.getFirst()).intValue(), ((Number) stepperBounds.getSecond()).intValue());
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // and a recreated view registers a new observer here. The true argument is passed to
        // loadSubscription as is.
        getInsuranceViewModel().loadSubscription(true).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The emitted value is unboxed. A Result.Failure marks an error, and its exception
                // selects the error branch; any other value is treated as the subscription.
                Object value = KotlinResults.unbox(o);
                Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                String relationshipName = null;
                // Stays 0, which is View.VISIBLE, and serves as the visible case for the relation
                // input.
                int visible = 0;
                if (error == null) {
                    app.api.model.insurance.InsuranceSubscription subscription = (app.api.model.insurance.InsuranceSubscription) value;
                    InsuranceStepFragment fragment = InsuranceStepFragment.this;
                    ChoiceRowBinding subscriptionBinding = fragment.binding;
                    if (subscriptionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup infoContainer = subscriptionBinding.iHaveInsuranceInfoContainer;
                    Intrinsics.checkNotNullExpressionValue(infoContainer, "iHaveInsuranceInfoContainer");
                    // 0 is View.VISIBLE: the details container is revealed only once a
                    // subscription arrives.
                    infoContainer.setVisibility(0);
                    subscriptionBinding.setItemData(subscription);
                    app.api.model.insurance.Relationship relationship = subscription.getRelationship();
                    boolean primarySubscriber;
                    // When a relationship is on file, it alone decides. Otherwise a missing or
                    // empty primary-subscriber first name means the member is the primary
                    // subscriber. Example: no relationship and a non-empty first name give false,
                    // so the subscriber inputs are shown.
                    if (relationship != null) {
                        primarySubscriber = relationship.isPrimarySubscriber();
                    } else {
                        String primarySubscriberFirstName = subscription.getPrimarySubscriberFirstName();
                        primarySubscriber = primarySubscriberFirstName == null
                                || primarySubscriberFirstName.length() == 0;
                    }
                    // Primary subscriber details are only asked for when the member is not the subscriber
                    boolean showPrimarySubscriber = !primarySubscriber;
                    ChoiceRowBinding inputsBinding = fragment.binding;
                    if (inputsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View firstNameInput = inputsBinding.labelView3;
                    Intrinsics.checkNotNullExpressionValue(firstNameInput, "psFirstNameInput");
                    // 8 is View.GONE, so hidden inputs take no layout space; all four inputs
                    // follow the same flag.
                    firstNameInput.setVisibility(showPrimarySubscriber ? 0 : 8);
                    View lastNameInput = inputsBinding.labelView4;
                    Intrinsics.checkNotNullExpressionValue(lastNameInput, "psLastNameInput");
                    lastNameInput.setVisibility(showPrimarySubscriber ? 0 : 8);
                    View dobInput = inputsBinding.labelView2;
                    Intrinsics.checkNotNullExpressionValue(dobInput, "psDOBInput");
                    dobInput.setVisibility(showPrimarySubscriber ? 0 : 8);
                    View relationInput = inputsBinding.labelView5;
                    Intrinsics.checkNotNullExpressionValue(relationInput, "relationToPSInput");
                    relationInput.setVisibility(!showPrimarySubscriber ? 8 : visible);
                    // The selected state is the inverse of showPrimarySubscriber, so it is true
                    // when the member is the primary subscriber.
                    inputsBinding.setSelected(!showPrimarySubscriber);
                    // A known date of birth is formatted into the title text. Without one, the
                    // date input is hidden even when the other subscriber inputs are shown.
                    if (subscription.getPrimarySubscriberDateOfBirth() != null) {
                        subscriptionBinding.setTitleText(DateFormatUtils.INSTANCE.sdkToNormalDate(String.valueOf(subscription.getPrimarySubscriberDateOfBirth())));
                    } else {
                        View hiddenDobInput = subscriptionBinding.labelView2;
                        Intrinsics.checkNotNullExpressionValue(hiddenDobInput, "psDOBInput");
                        hiddenDobInput.setVisibility(8);
                    }
                    // The relationship name is lower-cased and then capitalised for the subtitle,
                    // so SPOUSE becomes Spouse. A missing relationship or name leaves the subtitle
                    // null.
                    Named namedRelationship = subscription.getRelationship();
                    if (namedRelationship != null) {
                        String name = namedRelationship.getName();
                        if (name != null) {
                            String lowerCaseName = name.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCaseName, "(this as java.lang.String).toLowerCase()");
                            relationshipName = StringsKt.capitalize(lowerCaseName);
                        }
                    }
                    subscriptionBinding.setSubtitleText(relationshipName);
                } else {
                    // Failure branch: the details container keeps its previous visibility, and the
                    // error is shown in a snackbar on the root view, with 0 passed straight to
                    // showErrorMessageSnackBar.
                    FragmentActivity activity = InsuranceStepFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewDataBinding rootBinding = InsuranceStepFragment.this.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
                }
            }
        });
        // The listeners are attached after the observer is registered; a missing binding throws
        // here, as in the other reads.
        ChoiceRowBinding insuranceStepBinding2 = this.binding;
        if (insuranceStepBinding2 != null) {
            // The continue listener is given both the binding and the fragment.
            insuranceStepBinding2.actionButton.setOnClickListener(new InsuranceStepClickListener(insuranceStepBinding2, this));
            // Each of these seven views gets its own InsuranceChoiceListener, built with a
            // distinct integer from 0 to 6 and this fragment.
            insuranceStepBinding2.detailView.setOnClickListener(new InsuranceChoiceListener(0, this));
            insuranceStepBinding2.secondRadioButton.setOnClickListener(new InsuranceChoiceListener(1, this));
            insuranceStepBinding2.subtitleView.setOnClickListener(new InsuranceChoiceListener(2, this));
            insuranceStepBinding2.firstRadioButton.setOnClickListener(new InsuranceChoiceListener(3, this));
            insuranceStepBinding2.labelView6.setOnClickListener(new InsuranceChoiceListener(4, this));
            insuranceStepBinding2.thirdRadioButton.setOnClickListener(new InsuranceChoiceListener(5, this));
            insuranceStepBinding2.iHaveInsuranceInfoContainer.setOnClickListener(new InsuranceChoiceListener(6, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Runs on every resume, so each return to this screen is logged again.
        analyticsManager.logScreenView(requireActivity, "app_visit_insurance_step");
    }
}
