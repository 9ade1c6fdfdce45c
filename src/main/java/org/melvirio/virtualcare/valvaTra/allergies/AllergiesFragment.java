/*
 * Shows the medical-allergies step of the visit intake. onCreateView inflates the layout and adds
 * the toolbar. onViewCreated then sets up the progress stepper, attaches the adapter, starts
 * loading the list in a coroutine and wires the two click listeners, so it relies on onCreateView
 * having stored the binding first. The binding, the adapter and two lazily resolved dependencies
 * are held as fields, and the listener and coroutine objects are each given the fragment itself.
 * onResume reports the screen to analytics.
 */
package org.melvirio.virtualcare.valvaTra.allergies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.ui.binding.AllergiesBinding;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.allergy.AllergiesCantFindClickListener;
import app.allergy.AllergiesContinueClickListener;
import app.allergy.AllergiesViewModel;
import app.allergy.LoadConditionsCoroutine;
import app.medicalconditions.ConditionListAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AllergiesFragment extends Fragment {
    /**
     * Set in onCreateView; every later read checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public AllergiesBinding binding;
    /**
     * Resolved through AllergiesStepperViewModelProvider on the first getValue, so no lookup
     * happens while the fragment is constructed.
     */
    public final Lazy stepperViewModel = LazyKt.lazy(new AllergiesStepperViewModelProvider(this, null, null));
    /**
     * Created once with the fragment and kept across view recreations; onViewCreated attaches it
     * to the recycler view each time.
     */
    public final ConditionListAdapter<app.api.model.health.Allergy> adapter = new ConditionListAdapter<>();
    /**
     * Resolved from Koin's root scope through AllergiesAppServiceProvider on first use, then
     * cached by the lazy.
     */
    public final Lazy appService = LazyKt.lazy(new AllergiesAppServiceProvider(this, null, null));

    /**
     * Static accessors expose the lazily resolved values to other classes; the first call on
     * either one triggers its lookup.
     */
    public static final ToggleFlag getAppService(AllergiesFragment allergiesFragment) {
        return (ToggleFlag) allergiesFragment.appService.getValue();
    }

    public static final AllergiesViewModel getStepperViewModel(AllergiesFragment allergiesFragment) {
        return (AllergiesViewModel) allergiesFragment.stepperViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        AllergiesBinding inflate = (AllergiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_allergies, container, false, null);
        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        inflate.setLifecycleOwner(this);
        String string = getString(R.string.medicalAllergies);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.medicalAllergies)");
        AppExtensionsKt.addValvaTraToolBar(this, string);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentAllergiesBinding\u2026   .also { binding = it }");
        // Stored before returning so that onViewCreated, which runs after this method, finds the
        // binding set.
        this.binding = inflate;
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentAllergiesBinding\u2026 = it }\n            .root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Gets the stepper values for the MEDICAL_ALLERGIES step; the pair's first and second
        // numbers are unboxed and passed unchanged to configureFor below.
        Pair stepperBounds = ((AllergiesViewModel) stepperViewModel.getValue()).valvaTraRepository.progressForStep(VisitStep.MEDICAL_ALLERGIES);
        AllergiesBinding allergiesBinding = this.binding;
        if (allergiesBinding == null) {
            // Reached only if onCreateView did not store the binding; the call always throws, so
            // the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = allergiesBinding.visitIntakeStepper;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.visitIntakeStepper");
        AppExtensionsKt.configureFor(linearLayout, ((Number) stepperBounds.getFirst()).intValue(), ((Number) stepperBounds.getSecond()).intValue());
        AllergiesBinding allergiesBinding3 = this.binding;
        if (allergiesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        allergiesBinding3.cantFindAllergyTextView.setOnClickListener(new AllergiesCantFindClickListener(this));
        AllergiesBinding allergiesBinding4 = this.binding;
        if (allergiesBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows of a
        // vertically stacked list.
        allergiesBinding4.allergiesRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        AllergiesBinding allergiesBinding5 = this.binding;
        if (allergiesBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = allergiesBinding5.allergiesRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.allergiesRecyclerView");
        recyclerView.setAdapter(this.adapter);
        // Launched in the fragment's lifecycle scope with the default start, so loading begins at
        // once and is cancelled when the fragment itself is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadConditionsCoroutine(this, null));
        AllergiesBinding allergiesBinding6 = this.binding;
        if (allergiesBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        allergiesBinding6.continueButton.setOnClickListener(new AllergiesContinueClickListener(this));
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
        analyticsManager.logScreenView(requireActivity, "app_medical_allergies");
    }
}
