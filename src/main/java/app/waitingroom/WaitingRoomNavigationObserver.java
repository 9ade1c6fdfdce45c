package app.waitingroom;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.navigation.NavController;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class WaitingRoomNavigationObserver<T> implements g0.o.c0 {
    public final WaitingRoomFragment fragment;

    public WaitingRoomNavigationObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void d(Object o) {
        Object value = ((l0.f) o).a_4;
        Throwable error = l0.f.a(value);
        // On failure, the error message is shown, and confirming the dialog sends the user to the
        // practices screen.
        if (error != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setMessage(error.getMessage());
            builder.setPositiveButton(this.fragment.getString(android.R.string.ok), new DismissClickListener(this));
            builder.create().show();
            return;
        }
        NavController controller = g0.h.b.f.r(this.fragment);
        g0.s.n destination = controller.c();
        // Navigates only while still on the waiting room, because the action starts from that
        // destination.
        if (destination != null && destination.c == R.id.waitingRoomFragment) {
            Bundle bundle = new Bundle();
            // Triage is told this visit did not start from an upcoming appointment.
            bundle.putBoolean("isFromUpcomingAppointment", false);
            controller.e(R.id.action_waitingRoomFragment_to_triageFragment, bundle, null);
        }
    }
}
