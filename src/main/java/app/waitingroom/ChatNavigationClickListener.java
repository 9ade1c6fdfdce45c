/*
 * Opens the chat screen from the waiting room when clicked, using the navigation controller of the
 * fragment.
 */
package app.waitingroom;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class ChatNavigationClickListener implements View.OnClickListener {
    public final WaitingRoomFragment fragment;

    public ChatNavigationClickListener(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = controller.getCurrentDestination();
        // The action belongs to the waiting room destination. A repeated tap, or a tap after the
        // screen has changed, would otherwise try to navigate with an action the current
        // destination lacks, and that navigate call throws.
        if (destination != null && destination.getId() == R.id.waitingRoomFragment) {
            controller.navigate(R.id.action_waitingRoomFragment_to_chatFragment, new Bundle(), null);
        }
    }
}
