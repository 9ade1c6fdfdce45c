/*
 * A bottom sheet that shows a sample insurance card image for the health plan named in its
 * navigation arguments. onCreateView inflates the layout, gives the binding this sheet as its
 * click listener and stores the binding. onViewCreated looks up the plan through the eligibility
 * view model and, when the plan has a card image, loads it into the icon view fitted to size. Any
 * click on the action button or back icon dismisses the sheet.
 */
package org.melvirio.virtualcare.insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;

import app.ui.binding.IconButtonBinding;
import app.insurance.InsuranceRepository;
import app.insurance.ShowSampleInsuranceCardBottomSheetArgs;
import app.eligibility.EligibilityViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

public final class ShowSampleInsuranceCardBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the binding and its root matter here; the layout resource decides the view tree.
        int initMarker = IconButtonBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        IconButtonBinding inflate = (IconButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_show_sample_insurance_card, container, false, null);
        inflate.setClickListener(this);
        IconButtonBinding binding = inflate;
        this.binding = inflate;

        return binding.mRoot;
    }

    /**
     * The clicked view is ignored, so every wired view simply dismisses the sheet.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public int getTheme(){
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values are lazy: the first read resolves the view model and parses the arguments,
        // throwing IllegalStateException if the sheet has no arguments.
        EligibilityViewModel viewModel = (EligibilityViewModel) insuranceViewModel.getValue();
        String healthPlanName = ((ShowSampleInsuranceCardBottomSheetArgs) navArgs.getValue()).healthPlanName;

        IconButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding.icon;

        // Load the sample card image when the health plan provides one
        app.api.model.insurance.HealthPlan healthPlan = viewModel.findHealthPlan(healthPlanName);
        app.api.service.image.ImageLoader.Builder imageLoaderBuilder;
        // No plan for that name, or a plan without a card image, leaves the builder null, so
        // nothing is loaded and the icon keeps whatever the layout shows.
        if (healthPlan != null && healthPlan.hasCardImage()) {
            InsuranceRepository insuranceRepository = viewModel.insuranceRepository;
            imageLoaderBuilder = insuranceRepository.insuranceManager.newImageLoader(healthPlan, imageView);
        } else {
            imageLoaderBuilder = null;
        }
        if (imageLoaderBuilder != null) {
            // fit(true) sizes the image to the view; a null from fit or build also skips loading
            // instead of failing.
            app.api.service.image.ImageLoader.Builder fittedBuilder = imageLoaderBuilder.fit(true);
            if (fittedBuilder != null) {
                app.api.service.image.ImageLoader imageLoader = fittedBuilder.build();
                if (imageLoader != null) {
                    imageLoader.load();
                }
            }
        }

        // Read again through the field; it throws, naming the binding, only if onCreateView never
        // stored it.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Set here in addition to the binding's click listener, so both views dismiss the sheet.
        binding.actionButton.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
    }

    /**
     * Resolved on first getValue via the producer, which ignores the two null arguments.
     */
    public final Lazy insuranceViewModel = LazyKt.lazy(new ShowSampleInsuranceCardViewModelProducer(this, null, null));

    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ShowSampleInsuranceCardBottomSheetArgs.class), new ShowSampleInsuranceCardArgumentsProducer(this));

    public IconButtonBinding binding;
}
