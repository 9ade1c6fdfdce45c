/*
 * Handles the OK button of the wrap-up error dialog. It looks up the navigation controller of the
 * observer's fragment and, while the wrap-up screen is still current, moves to the practices
 * screen with appointmentConfirmed set to false.
 */
package app.valvaTra.visitwrapup;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;

public final class NavigateToPracticesListener implements DialogInterface.OnClickListener {

    /**
     * Only its fragment is read here, to find the NavController that owns the wrap-up screen.
     */
    public final WrapUpObserver wrapUpObserver;

    public NavigateToPracticesListener(WrapUpObserver wrapUpObserver) {
        this.wrapUpObserver = wrapUpObserver;
    }

    @Override
    final public void onClick(DialogInterface dialogInterface, int i) {
        NavController navController = NavHostFragment.findNavController(wrapUpObserver.fragment);
        NavDestination backStackEntry = navController.getCurrentDestination();
        // Only navigate while the wrap-up screen is still the current destination
        if (backStackEntry != null) {
            // NavController.navigate throws IllegalArgumentException when an action cannot be
            // resolved from the current destination, so this check limits the call to the one
            // destination it is meant for.
            if (backStackEntry.getId() == R.id.visitWrapUpFragment) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("appointmentConfirmed", false);
                navController.navigate(R.id.action_visitWrapUpFragment_to_practicesFragment, bundle, null);
            }
        }
    }

}
