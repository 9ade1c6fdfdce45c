/*
 * On each Unit emission, dismisses the loading dialog and moves from the waiting room to the
 * transfer screen.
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

public final class TransferNavigationObserver<T> implements Observer<T> {
    public final WaitingRoomFragment fragment;

    @Override
    public final void onChanged(T t) {
        Unit unit = (Unit) t;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        NavController findNavController = NavHostFragment.findNavController(this.fragment);
        NavDestination currentDestination = findNavController.getCurrentDestination();
        // Navigating only while the waiting room is the current destination keeps a repeated or
        // late emission from firing the action from another screen, where NavController would not
        // find it.
        if (currentDestination != null && currentDestination.getId() == R.id.waitingRoomFragment) {
            findNavController.navigate(R.id.action_waitingRoomFragment_to_transferFragment, new Bundle(), null);
        }
    }

    public TransferNavigationObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }
}
