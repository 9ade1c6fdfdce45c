/*
 * The guest waiting room screen, which starts a conference join and reacts to the view model's
 * LiveData. onCreateView inflates the layout, hides part of the guest toolbar and stores the
 * binding that onViewCreated and getBinding read. onViewCreated wires the leave button and three
 * observers bound to the view lifecycle. onStart launches the join once on the view model's scope,
 * using the email and name from the navigation arguments. onDestroy closes the Koin scope named
 * GuestWaitingRoomScope if one exists.
 */
package org.melvirio.virtualcare.guest.waitingroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavArgsLazy;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.BaseLeaveVisitBinding;
import app.guest.waitingroom.ErrorObserver;
import app.guest.waitingroom.GuestWaitingRoomViewModel;
import app.guest.waitingroom.IntentObserver;
import app.guest.waitingroom.JoinConferenceCoroutineKt;
import app.guest.waitingroom.LeaveClickListener;
import app.guest.waitingroom.StateObserver;
import app.guest.waitingroom.WaitingRoomArgs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.scope.Scope;

import org.melvirio.android.ascn.onlinecare.R;

public final class GuestWaitingRoomFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int initMarker = BaseLeaveVisitBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        BaseLeaveVisitBinding binding = (BaseLeaveVisitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guest_waiting_room, container, false, null);
        AppExtensionsKt.updateGuestToolbarState(requireActivity(), getString(R.string.waitingRoom), View.GONE);
        this.binding = binding;
        return binding.mRoot;

    }

    /**
     * Throws, naming the binding, when called before onCreateView has stored it.
     */
    public static final BaseLeaveVisitBinding getBinding(GuestWaitingRoomFragment fragment) {
        BaseLeaveVisitBinding binding = fragment.binding;
        if(binding != null){
            return binding;
        }else{
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag lives only in this instance and is not saved, so a recreated fragment starts at
        // false and joins again.
        if (joinStarted) {
            return;
        }
        joinStarted = true;

        // Runs once per fragment instance; later returns to the started state do not launch
        // another join.
        GuestWaitingRoomViewModel viewModel = getViewModel();
        // The first navArgs read builds WaitingRoomArgs from the arguments Bundle and throws
        // IllegalStateException if the fragment has none.
        String email = ((WaitingRoomArgs) navArgs.getValue()).email;
        String name = ((WaitingRoomArgs) navArgs.getValue()).name;

        // Join the conference on the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> JoinConferenceCoroutineKt.joinConference(viewModel, email, name, cont));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        BaseLeaveVisitBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.leaveVisitButton.setOnClickListener(new LeaveClickListener(this));
        // Bound to the view lifecycle, so the observers are removed when the view is destroyed and
        // a later onViewCreated does not stack duplicates.
        getViewModel().intents.observe(getViewLifecycleOwner(), new IntentObserver<>(this));
        getViewModel().errors.observe(getViewLifecycleOwner(), new ErrorObserver<>(this));
        getViewModel().states.observe(getViewLifecycleOwner(), new StateObserver<>(this));

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // getScopeOrNull yields null when no scope with that id was created, so close runs only on
        // an existing scope.
        Scope scopeWithId = AppExtensionsKt.getKoin(this).getScopeOrNull("GuestWaitingRoomScope");
        if (scopeWithId != null) {
            scopeWithId.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final GuestWaitingRoomViewModel getViewModel() {
        // The first call resolves the view model through the producer; later calls return the same
        // instance.
        return (GuestWaitingRoomViewModel) viewModel.getValue();
    }

    public final Lazy viewModel = LazyKt.lazy(new GuestWaitingRoomViewModelProducer(this, null, null));

    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WaitingRoomArgs.class), new GuestWaitingRoomArgumentsProducer(this));

    public BaseLeaveVisitBinding binding;

    /**
     * Guards onStart; set before the launch so a later onStart in the same instance returns early.
     */
    private boolean joinStarted;

    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

}
