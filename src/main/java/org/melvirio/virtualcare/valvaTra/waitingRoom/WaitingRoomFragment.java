/*
 * Runs the waiting room of a visit. onViewCreated builds a one-page carousel, wires the
 * text-alert, chat and cancel controls, and attaches ten observers to the view model's LiveData.
 * It then starts WaitingRoomService and, last, the visit, with WaitingRoomRepository given to the
 * SDK's visit manager. The two transfer callbacks accept, decline or leave depending on option and
 * on what the visit record carries. onActivityResult turns the video console's outcome into an
 * ErrorObserver call or a bottom sheet. serviceIntent is the state shared between starting and
 * stopping the service, and both navigation methods stop the service before they navigate.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.disclaimer.ToggleFlag;
import app.providers.ProviderItem;
import app.providers.SpecialtyState;
import app.ui.binding.ProviderContactBinding;
import app.util.KotlinResults;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.ValvaTraRepository;
import app.waitingroom.CallStartObserver;
import app.waitingroom.CancelVisitClickListener;
import app.waitingroom.CancelVisitKt;
import app.waitingroom.CarouselPageTransformer;
import app.waitingroom.ChatNavigationClickListener;
import app.waitingroom.ChatSenderObserver;
import app.waitingroom.DeclineTransferObserver;
import app.waitingroom.ErrorObserver;
import app.waitingroom.NavigateBackObserver;
import app.waitingroom.PhoneLayoutToggleListener;
import app.waitingroom.PhoneSubmitClickListener;
import app.waitingroom.ShouldProceedToVisitWrapUpForVideoCompletionBundleKt;
import app.waitingroom.SuggestedTransferObserver;
import app.waitingroom.TransferNavigationObserver;
import app.waitingroom.TransferOption;
import app.waitingroom.TransferOptionListener;
import app.waitingroom.TriageNavigationObserver;
import app.waitingroom.WaitingRoomAdapter;
import app.waitingroom.WaitingRoomCompletionObserver;
import app.waitingroom.WaitingRoomErrorObserver;
import app.waitingroom.WaitingRoomItem;
import app.waitingroom.WaitingRoomNavigationObserver;
import app.waitingroom.WaitingRoomRefreshObserver;
import app.waitingroom.WaitingRoomRepository;
import app.waitingroom.WaitingRoomViewModel;
import app.waitingroom.sheet.FakeTransferBottomSheet;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.WaitingRoomService;
import org.melvirio.virtualcare.valvaTra.waitingRoom.bottomsheets.VisitEndedAbruptlyBottomSheet;

/**
 * The waiting room (fragment_waiting_room): starts the visit and the waiting-room service, offers
 * text alerts, chat and cancel, shows the transfer sheets, and starts the video console (request
 * code 420) when the provider joins. The console's result decides between the wrap-up, waiting
 * again and leaving.
 */
public final class WaitingRoomFragment extends Fragment implements TransferOptionListener {
    public static final int sharedState = 0;
    public static final int defaultIndex = 0;
    public ProviderContactBinding binding;
    /** The Intent that started WaitingRoomService; CallStartObserver stops the service with it. */
    public Intent serviceIntent;
    /**
     * Created on the first getViewModel() call through the app's extension; onViewCreated makes
     * that first call.
     */
    private final Lazy<WaitingRoomViewModel> viewModel = LazyKt.lazy(() -> (WaitingRoomViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(WaitingRoomViewModel.class), null, null));
    /**
     * A ToggleFlag from Koin's root scope, resolved on the first getService() call.
     */
    private final Lazy<ToggleFlag> service = LazyKt.lazy(() -> (ToggleFlag) AppExtensionsKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null));

    public static ProviderContactBinding getBinding(WaitingRoomFragment fragment) {
        return fragment.binding;
    }

    public final WaitingRoomViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final ToggleFlag getService() {
        return service.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProviderContactBinding it = (ProviderContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waiting_room, container, false, null);
        // The fragment itself, not the view lifecycle, owns the binding's LiveData updates.
        it.setLifecycleOwner(this);
        binding = it;
        return it.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WaitingRoomViewModel viewModel = getViewModel();

        // Carousel of waiting-room pages with a dot indicator.
        ViewPager2 pager = binding.tabPager;
        WaitingRoomAdapter adapter = new WaitingRoomAdapter();
        pager.setAdapter(adapter);
        // One page on each side of the visible page stays created.
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(new CarouselPageTransformer(pager, this));
        // Example: with a ProviderChoice, the page title is the chosen provider's name. With any
        // other provider state, it is the generic waiting room text.
        String title = viewModel.valvaTraRepository.provider instanceof SpecialtyState.ProviderChoice
                ? viewModel.getProvidersModel().name : getString(R.string.waitingRoom);
        // The carousel has a single page, built from null, the title and the waiting text.
        adapter.submitList(Collections.singletonList(new WaitingRoomItem(null, title, getString(R.string.waiting))));
        // Looked up by id rather than through the binding. If the layout has no such TabLayout,
        // the indicator is simply not attached.
        TabLayout tabs = binding.getRoot().findViewById(R.id.pageViewTabLayout);
        if (tabs != null) {
            // The tab configuration callback is empty, so tabs get no text or icons. The mediator
            // only keeps the tab count and selection in step with the pager.
            new TabLayoutMediator(tabs, pager, (tab, position) -> { }).attach();
        }

        // Text me, chat banner and cancel.
        binding.consentCheckBox.setOnClickListener(new PhoneLayoutToggleListener(binding.consentCheckBox, this));
        binding.actionButton.setOnClickListener(new PhoneSubmitClickListener(this));
        binding.headerLayout.setOnClickListener(new ChatNavigationClickListener(this));
        binding.scheduleButton.setOnClickListener(new CancelVisitClickListener(this));

        // Repository events.
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), new WaitingRoomErrorObserver<>(this));
        // Observers attached here receive values only once the view lifecycle reaches STARTED,
        // which is after onViewCreated returns. So serviceIntent is already set when any of them
        // runs.
        viewModel.providerNameLiveData.observe(getViewLifecycleOwner(), new ChatSenderObserver<>(this));
        viewModel.newIntentLiveData.observe(getViewLifecycleOwner(), new CallStartObserver<>(this));
        viewModel.declineAndTransferLiveData.observe(getViewLifecycleOwner(), new DeclineTransferObserver<>(this));
        viewModel.suggestedTransferLiveData.observe(getViewLifecycleOwner(), new SuggestedTransferObserver<>(this));
        viewModel.readyLiveData.observe(getViewLifecycleOwner(), new WaitingRoomRefreshObserver<>(this));
        viewModel.visitAssignedLiveData.observe(getViewLifecycleOwner(), new TransferNavigationObserver<>(this));
        viewModel.visitPreparedLiveData.observe(getViewLifecycleOwner(), new TriageNavigationObserver<>(this));
        viewModel.endResultLiveData.observe(getViewLifecycleOwner(), new ErrorObserver<>(this));
        viewModel.declinedLiveData.observe(getViewLifecycleOwner(), new NavigateBackObserver<>(this));

        // The foreground service keeps the wait alive in the background and alerts when the
        // provider is ready.
        serviceIntent = new Intent(requireContext(), WaitingRoomService.class);
        // On newer Android versions, the started service must promote itself with startForeground
        // within a short time.
        ContextCompat.startForegroundService(requireContext(), serviceIntent);
        // The visit starts last, once the service is running and every observer is attached.
        observeWaitingState(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "waiting_room");
    }

    /**
     * Starts (or resumes) the visit and its status polling; the repository receives every event.
     * The SDK refuses a second start while one is polling, and the repository ignores that error.
     * No finished-intent is passed, because the console is started for a result (request 420).
     */
    public static void observeWaitingState(WaitingRoomFragment fragment) {
        WaitingRoomViewModel viewModel = fragment.getViewModel();
        ValvaTraRepository valvaTraRepository = viewModel.valvaTraRepository;
        WaitingRoomRepository repository = viewModel.waitingRoomRepository;
        // The visit record and the consumer are read at call time. A restart therefore uses
        // whatever the repository holds at that moment.
        repository.awsdkRepository.getVisitManager().startVisit(valvaTraRepository.getVisitRecord(),
                valvaTraRepository.getConsumer().getAddress(), null, repository);
    }

    /**
     * Shows the transfer still pending on the visit record, or goes back to waiting when there is
     * none.
     */
    public static void observeTransferState(WaitingRoomFragment fragment) {
        app.visit.VisitDetails visit = fragment.getViewModel().valvaTraRepository.getVisitRecord();
        // Decline-and-transfer is checked first, so when the record carries both only
        // DeclineTransferObserver is fed. Both observers are called directly with the stored value
        // rather than through LiveData.
        if (visit.getDeclineAndTransfer() != null) {
            new DeclineTransferObserver<>(fragment).onChanged(visit.getDeclineAndTransfer());
        } else if (visit.getSuggestedTransfer() != null) {
            new SuggestedTransferObserver<>(fragment).onChanged(visit.getSuggestedTransfer());
        } else {
            observeWaitingState(fragment);
        }
    }

    public static void navigateToVisitWrapUp(WaitingRoomFragment fragment) {
        // The service is stopped before navigating. Popping up to and including the waiting room
        // removes it from the back stack, so pressing back in the wrap-up does not return here.
        fragment.stopWaitingRoomService();
        NavHostFragment.findNavController(fragment).navigate(R.id.visitWrapUpFragment, null,
                new NavOptions.Builder().setPopUpTo(R.id.waitingRoomFragment, true).build());
    }

    public final void navigateToPractices() {
        stopWaitingRoomService();
        // Popping up to and including practicesFragment before navigating replaces any practices
        // entry already on the stack, and everything above it, with a fresh one.
        NavHostFragment.findNavController(this)
                .navigate(R.id.practicesFragment, null, new NavOptions.Builder().setPopUpTo(R.id.practicesFragment, true).build());
    }

    /**
     * Leaves the waiting room for good: the visit is cancelled, then the practices screen opens.
     * A failed cancel shows the pending transfer or waits again.
     */
    public final void exitWaitingRoom() {
        // The dialog is shown before the cancel starts. WaitingRoomCompletionObserver receives the
        // Result of the cancel.
        AppExtensionsKt.showLoadingDialog(this, false);
        WaitingRoomViewModel viewModel = getViewModel();
        WaitingRoomRepository repository = viewModel.waitingRoomRepository;
        // The record is read once and captured by the lambda, so a restarted block cancels the
        // same record.
        app.visit.VisitDetails visit = viewModel.valvaTraRepository.getVisitRecord();
        // The block runs in the view model's context while the view lifecycle observes it. It is
        // cancelled after DEFAULT_TIMEOUT with no active observer.
        CoroutineLiveDataKt.<Result<Unit>>liveData(viewModel.coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT,
                        (scope, cont) -> CancelVisitKt.cancelVisit(repository, scope, visit, cont))
                .observe(getViewLifecycleOwner(), new WaitingRoomCompletionObserver<>(this));
    }

    private void stopWaitingRoomService() {
        // serviceIntent is null until onViewCreated has started the service. A stop before that is
        // skipped rather than passing null to stopService.
        if (serviceIntent != null) {
            requireActivity().stopService(serviceIntent);
        }
    }

    /**
     * "Yes" in a transfer sheet. DeclineAndTransfer accepts the transfer the visit record carries
     * (decline-and-transfer first, else the suggested one); the repository reports the outcome.
     * FakeTransfer starts a new intake with the provider the sheet offered.
     */
    @Override
    public void onOptionClicked(TransferOption option) {
        WaitingRoomViewModel viewModel = getViewModel();
        WaitingRoomRepository repository = viewModel.waitingRoomRepository;
        // Every option, FakeTransfer included, is logged as accepted before any branch runs.
        // String.valueOf prints a null option as "null".
        AppExtensionsKt.getAnalyticsManager(this).logTransfer(String.valueOf(option), "accept");
        if (option == TransferOption.FakeTransfer) {
            // The FakeTransfer sheet is looked up under the decline-and-transfer tag. Any other
            // fragment there, or none, leaves offered null.
            Fragment sheet = getParentFragmentManager().findFragmentByTag("DeclineAndTransferBottomSheet");
            ProviderItem offered = sheet instanceof FakeTransferBottomSheet ? ((FakeTransferBottomSheet) sheet).providersModel : null;
            // Only a provider whose raw data is a ProviderDetails replaces the repository's
            // provider. Otherwise the visit context is built for the provider already set.
            if (offered != null && offered.rawProvider instanceof app.model.provider.ProviderDetails) {
                viewModel.valvaTraRepository.setProvider(new SpecialtyState.ProviderChoice((app.model.provider.ProviderDetails) offered.rawProvider));
            }
            AppExtensionsKt.showLoadingDialog(this, false);
            // The new visit context is built for the same consumer, and
            // WaitingRoomNavigationObserver handles its result.
            viewModel.valvaTraRepository.buildVisitContextFor(viewModel.valvaTraRepository.getConsumer(), viewModel.coroutineContext)
                    .observe(getViewLifecycleOwner(), new WaitingRoomNavigationObserver<>(this));
            // Returning here keeps FakeTransfer from also accepting a transfer on the visit
            // record.
            return;
        }
        AppExtensionsKt.showLoadingDialog(this, false);
        app.visit.VisitDetails visit = viewModel.valvaTraRepository.getVisitRecord();
        if (visit.getDeclineAndTransfer() != null) {
            repository.awsdkRepository.getVisitManager().acceptDeclineAndTransfer(visit, repository);
        } else {
            repository.awsdkRepository.getVisitManager().acceptSuggestedTransfer(visit, repository);
        }
    }

    /**
     * "No" or close in a transfer sheet. A refused suggestion is declined and the wait goes on; a
     * refused decline-and-transfer or a refused provider switch leaves the waiting room.
     */
    @Override
    public void onOptionSelected(TransferOption option) {
        AppExtensionsKt.getAnalyticsManager(this).logTransfer(String.valueOf(option), "decline");
        WaitingRoomRepository repository = getViewModel().waitingRoomRepository;
        app.visit.VisitDetails visit = getViewModel().valvaTraRepository.getVisitRecord();
        // Example: a null option with only a suggested transfer on the record declines the
        // suggestion and resumes waiting. A non-null option falls through to exitWaitingRoom, and
        // so does a record that carries a decline-and-transfer or no suggestion.
        if (option == null && visit.getDeclineAndTransfer() == null && visit.getSuggestedTransfer() != null) {
            repository.awsdkRepository.getVisitManager().declineTransfer(visit, true, repository);
            // Waiting restarts as soon as declineTransfer returns.
            observeWaitingState(this);
            return;
        }
        exitWaitingRoom();
    }

    /**
     * The console's result (request 420). A success goes to the wrap-up, an accepted post-visit
     * transfer continues through the repository, and a failure goes to ErrorObserver, or, when the
     * video dropped and the member left a callback number, to VisitEndedAbruptlyBottomSheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored.
        if (requestCode != 420) {
            return;
        }
        // The dialog is dismissed before the check runs, whatever its outcome.
        AppExtensionsKt.dismissLoadingDialog(this);
        // A null Intent gives null extras. They are passed to the check unchanged, and the
        // disconnect branch below is then never taken.
        Bundle extras = data != null ? data.getBundleExtra("awsdkVisitFinishedExtras") : null;
        WaitingRoomViewModel viewModel = getViewModel();
        WaitingRoomRepository repository = viewModel.waitingRoomRepository;
        // One ErrorObserver serves both the failure path and the success path below.
        ErrorObserver<Object> errorObserver = new ErrorObserver<>(this);
        // Observed with the fragment, not its view lifecycle, as owner.
        CoroutineLiveDataKt.<Result<Boolean>>liveData(viewModel.coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT,
                        (scope, cont) -> ShouldProceedToVisitWrapUpForVideoCompletionBundleKt.shouldProceedToVisitWrapUpForVideoCompletionBundle(repository, scope, extras, cont))
                .observe(this, result -> {
                    // unbox exposes the value inside the Result, which is a Result.Failure when
                    // the check failed.
                    Object value = KotlinResults.unbox(result);
                    if (value instanceof Result.Failure) {
                        String phone = viewModel.valvaTraRepository.getConsumer().getFormattedPhone();
                        // Example: extras with statusVideoDisconnected true and a non-null
                        // formatted phone open the bottom sheet with that phone. A missing flag or
                        // a null phone sends the failure to ErrorObserver instead.
                        if (extras != null && extras.getBoolean("statusVideoDisconnected", false) && phone != null) {
                            VisitEndedAbruptlyBottomSheet sheet = new VisitEndedAbruptlyBottomSheet();
                            Bundle args = new Bundle();
                            args.putString("phoneNumber", phone);
                            sheet.setArguments(args);
                            sheet.show(getParentFragmentManager(), "VisitEndedAbruptlyBottomSheet");
                        } else {
                            errorObserver.onChanged(result);
                        }
                    } else if (Boolean.TRUE.equals(value)) {
                        // TRUE is forwarded to ErrorObserver as a successful Result of Unit.
                        // FALSE, null or any other value is not handled here.
                        errorObserver.onChanged(KotlinResults.box(Unit.INSTANCE));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
