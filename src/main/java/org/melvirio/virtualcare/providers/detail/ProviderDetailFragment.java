/*
 * Provider profile screen that loads a provider's details and leads to patient information.
 * onViewCreated reads the "providerSourceId" argument, shows the loading dialog and fetches a
 * ProviderDetail in a liveData observed by ProviderDetailObserver. The navigation helpers read
 * viewModel.providerDetail and throw if it is not set yet. There are two routes onward. Selecting
 * a timeslot passes the detail and date with isFromScheduling true. navigateToPatientInformation
 * stores the provider and cost in the ValvaTra repository first. loadAppointmentSlots runs a
 * speed-pass flow whose result goes to WhoIsThisVisitForObserver.
 */
package org.melvirio.virtualcare.providers.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.SpeedPassConsumerFlow;
import app.valvaTra.VisitRepositories;
import app.providers.ProviderDetailFetcher;
import app.providers.ProviderRepository;
import app.providers.SpecialtyState.ProviderChoice;
import app.provider.detail.DetailItemAdapter;
import app.provider.detail.ExpandStatementClickListener;
import app.provider.detail.LoadMoreClickListener;
import app.provider.detail.ProviderDetailObserver;
import app.provider.detail.WhoIsThisVisitForObserver;
import app.provider.detail.ProviderDetailViewModel;
import app.provider.detail.ProviderTimeslotAdapter;
import app.ui.binding.ProviderListBinding;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class ProviderDetailFragment extends Fragment implements ProviderTimeslotAdapter.TimeslotListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Starts as an empty list rather than null.
     */
    public List<? extends Date> appointmentDates = CollectionsKt.emptyList();
    public ProviderListBinding binding;
    public final DetailItemAdapter headerAdapter = new DetailItemAdapter();
    /**
     * This fragment is the adapter's TimeslotListener, so a tapped slot calls onTimeslotSelected.
     */
    public final ProviderTimeslotAdapter timeSlotAdapter = new ProviderTimeslotAdapter(this);
    public String providerSourceId;
    public String providerWholeText;
    public final Lazy progressController$delegate = LazyKt.lazy(new ProviderDetailLoadingLazy(this, null, null));
    public final Lazy viewModel$delegate = LazyKt.lazy(new ProviderDetailViewModelLazy(this, null, null));

    public final ToggleFlag getProgressController() {
        return (ToggleFlag) this.progressController$delegate.getValue();
    }

    public final ProviderListBinding getBinding() {
        return this.binding;
    }

    public final ProviderDetailViewModel getViewModel() {
        return (ProviderDetailViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Static helper that takes the fragment explicitly. The flag is disabled and the dialog shown
     * before the request starts.
     */
    public static final void loadAppointmentSlots(ProviderDetailFragment providerDetailFragment) {
        providerDetailFragment.getProgressController().setEnabled(false);
        AppExtensionsKt.showLoadingDialog(providerDetailFragment, false);
        ProviderDetailViewModel viewModel = providerDetailFragment.getViewModel();
        VisitRepositories speedPassRepository = viewModel.speedPassRepository;
        app.consumer.ConsumerMember consumer = viewModel.awsdkRepository.getConsumer();
        ProviderDetail providerDetail = viewModel.providerDetail;
        if (providerDetail != null) {
            app.model.provider.ProviderDetails provider = providerDetail.provider;
            CoroutineContext coroutineContext = viewModel.coroutineScope;
            Objects.requireNonNull(speedPassRepository);
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            // Observed with the view lifecycle owner, so the observer is dropped when the view is
            // destroyed. The builder cancels the block if it stays unobserved past the default
            // timeout.
            CoroutineLiveDataKt.<kotlin.Result<app.visit.ProviderSelection>>liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new SpeedPassConsumerFlow(speedPassRepository, consumer, provider).invoke(scope, cont))
                    .observe(providerDetailFragment.getViewLifecycleOwner(), new WhoIsThisVisitForObserver<>(providerDetailFragment));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerDetail");
        throw null;
    }

    public static final void navigateToPatientInformation(ProviderDetailFragment providerDetailFragment) {
        ProviderDetailViewModel viewModel = providerDetailFragment.getViewModel();
        ValvaTraRepository valvaTraRepository = viewModel.valvaTraRepository;
        ProviderDetail providerDetail = viewModel.providerDetail;
        if (providerDetail != null) {
            // The provider choice and cost are stored in the repository before navigating. The
            // patient-information screen gets no provider through the arguments on this route.
            valvaTraRepository.setProvider(new ProviderChoice(providerDetail.provider));
            ValvaTraRepository valvaTraRepository2 = viewModel.valvaTraRepository;
            ProviderDetail providerDetail2 = viewModel.providerDetail;
            if (providerDetail2 != null) {
                Double cost = providerDetail2.cost;
                // Falls back to 1.0 when there is no estimate. Example: cost null gives 1.0, and
                // cost 45.0 gives 45.0.
                valvaTraRepository2.progressWeight = cost != null ? cost.doubleValue() : 1.0d;
                NavController controller = NavHostFragment.findNavController(providerDetailFragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                NavDestination destination = controller.getCurrentDestination();
                // Navigation happens only while this screen is current. An action fired from a
                // different destination would make NavController throw, and a repeated tap after
                // navigating does nothing.
                if (destination != null && destination.getId() == R.id.providerDetailFragment) {
                    Bundle bundle = new Bundle();
                    // ProviderDetail is Parcelable, so the first branch is taken. Date is
                    // Serializable but not Parcelable, so the date key below is set through
                    // putSerializable.
                    if (Parcelable.class.isAssignableFrom(ProviderDetail.class)) {
                        bundle.putParcelable("providerDetails", null);
                    } else if (Serializable.class.isAssignableFrom(ProviderDetail.class)) {
                        bundle.putSerializable("providerDetails", null);
                    }
                    bundle.putBoolean("isFromScheduling", false);
                    if (Parcelable.class.isAssignableFrom(Date.class)) {
                        bundle.putParcelable("date", null);
                    } else if (Serializable.class.isAssignableFrom(Date.class)) {
                        bundle.putSerializable("date", null);
                    }
                    controller.navigate(R.id.action_providerDetails_to_patientInformationFragment, bundle, null);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("providerDetail");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerDetail");
        throw null;
    }

    @Override
    public void onTimeslotSelected(Date date, Integer num) {
        Intrinsics.checkNotNullParameter(date, "time");
        // When a position is given, that row is deselected before navigating. If the row is off
        // screen, findViewHolderForAdapterPosition returns null and nothing changes.
        if (num != null) {
            ProviderListBinding providerListBinding = this.binding;
            if (providerListBinding != null) {
                RecyclerView.ViewHolder holder = providerListBinding.secondRecyclerView.findViewHolderForAdapterPosition(num.intValue());
                if (holder != null) {
                    View view = holder.itemView;
                    if (view != null) {
                        view.setSelected(false);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavDestination destination = controller.getCurrentDestination();
        // The same current-destination guard as in navigateToPatientInformation, so only the first
        // selection navigates.
        if (destination != null && destination.getId() == R.id.providerDetailFragment) {
            ProviderDetail providerDetail = getViewModel().providerDetail;
            if (providerDetail != null) {
                Bundle bundle = new Bundle();
                if (Parcelable.class.isAssignableFrom(ProviderDetail.class)) {
                    bundle.putParcelable("providerDetails", providerDetail);
                } else if (Serializable.class.isAssignableFrom(ProviderDetail.class)) {
                    bundle.putSerializable("providerDetails", (Serializable) (Object) providerDetail);
                }
                // isFromScheduling set to true separates this route, which carries a date, from
                // the one above, which passes false.
                bundle.putBoolean("isFromScheduling", true);
                if (Parcelable.class.isAssignableFrom(Date.class)) {
                    bundle.putParcelable("date", (Parcelable) date);
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    bundle.putSerializable("date", date);
                }
                controller.navigate(R.id.action_providerDetails_to_patientInformationFragment, bundle, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("providerDetail");
                throw null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ProviderListBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_provider_detail, viewGroup, false);
        inflate.setLifecycleOwner(this);
        RecyclerView recyclerView = inflate.detailRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "detailRecyclerView");
        recyclerView.setAdapter(this.headerAdapter);
        // Dividers are drawn between the rows of the detail list.
        inflate.detailRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String string = getString(R.string.providerProfile);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.providerProfile)");
        AppExtensionsKt.updateToolbarState(activity, string, 0, 0);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        this.binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentProviderDetailBi\u2026  }.also { binding = it }");
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentProviderDetailBi\u2026lso { binding = it }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ProviderListBinding providerListBinding = this.binding;
        if (providerListBinding != null) {
            providerListBinding.titleText.setOnClickListener(new LoadMoreClickListener(this));
            Bundle arguments = getArguments();
            // If the fragment has no arguments, sourceId is null. If the key is missing, it is "".
            // Either value goes to the fetcher unchanged.
            String sourceId = arguments != null ? arguments.getString("providerSourceId", "") : null;
            AppExtensionsKt.showLoadingDialog(this, false);
            getProgressController().setEnabled(false);
            ProviderDetailViewModel viewModel = getViewModel();
            ProviderRepository providerRepository = viewModel.providerRepository;
            CoroutineContext coroutineContext = viewModel.coroutineScope;
            Objects.requireNonNull(providerRepository);
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            // Tied to the view lifecycle, so a recreated view starts its own fetch and observer.
            CoroutineLiveDataKt.<kotlin.Result<ProviderDetail>>liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new ProviderDetailFetcher(providerRepository, sourceId).invoke(scope, cont))
                    .observe(getViewLifecycleOwner(), new ProviderDetailObserver<>(this));
            ProviderListBinding providerListBinding2 = this.binding;
            if (providerListBinding2 != null) {
                providerListBinding2.container.setOnClickListener(new ExpandStatementClickListener(providerListBinding2, this, 4));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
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
        // Logged on every resume, not only on the first display.
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "app_provider_detail");
    }
}
