/*
 * Handles the result of starting the next waiting room step. A failure shows an alert with the
 * error message, whose OK button leads to practices. A success moves on to the triage screen.
 */
package app.waitingroom;

import app.util.KotlinResults;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class WaitingRoomNavigationObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public WaitingRoomNavigationObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        Object value = KotlinResults.unbox(o);
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        // The error branch returns early, so navigation never runs after a failure.
        if (error != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setMessage(error.getMessage());
            builder.setPositiveButton(this.fragment.getString(android.R.string.ok), new DismissClickListener(this));
            builder.create().show();
            return;
        }
        NavController controller = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = controller.getCurrentDestination();
        // The destination check keeps the triage action from running when another screen is
        // current, where that action would not resolve.
        if (destination != null && destination.getId() == R.id.waitingRoomFragment) {
            Bundle bundle = new Bundle();
            // On this path the triage screen always receives isFromUpcomingAppointment set to
            // false.
            bundle.putBoolean("isFromUpcomingAppointment", false);
            controller.navigate(R.id.action_waitingRoomFragment_to_triageFragment, bundle, null);
        }
    }
}
