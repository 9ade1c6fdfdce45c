/*
 * On each Unit emission, dismisses the loading dialog and moves from the waiting room to the
 * triage screen, marking the trip as not coming from an upcoming appointment.
 */
package app.waitingroom;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

public final class TriageNavigationObserver<T> implements Observer<T> {
    public final WaitingRoomFragment fragment;

    @Override
    public final void onChanged(T t) {
        Unit unit = (Unit) t;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        NavController findNavController = NavHostFragment.findNavController(this.fragment);
        NavDestination currentDestination = findNavController.getCurrentDestination();
        // The destination check keeps a repeated or late emission from running the action once
        // another screen is current, where NavController would not find it.
        if (currentDestination != null && currentDestination.getId() == R.id.waitingRoomFragment) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromUpcomingAppointment", false);
            findNavController.navigate(R.id.action_waitingRoomFragment_to_triageFragment, bundle, null);
        }
    }

    public TriageNavigationObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }
}
