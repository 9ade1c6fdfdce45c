package app.valvaTra.visitwrapup;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.NavController;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Click handler for the OK button of the wrap-up error dialog. It moves the user from the wrap-up
 * screen to the practices screen.
 */
public final class NavigateToPracticesListener implements DialogInterface.OnClickListener {

    public final WrapUpObserver wrapUpObserver;

    public NavigateToPracticesListener(WrapUpObserver wrapUpObserver) {
        this.wrapUpObserver = wrapUpObserver;
    }

    @Override
    final public void onClick(DialogInterface dialogInterface, int i) {
        NavController navController = g0.h.b.f.r(wrapUpObserver.fragment);
        g0.s.n backStackEntry = navController.c();
        // Only navigate while the wrap-up screen is still the current destination
        if (backStackEntry != null) {
            if (backStackEntry.c == R.id.visitWrapUpFragment) {
                Bundle bundle = new Bundle();
                // The practices screen is opened with appointmentConfirmed set to false, because
                // this path follows a failed result.
                bundle.putBoolean("appointmentConfirmed", false);
                navController.e(R.id.action_visitWrapUpFragment_to_practicesFragment, bundle, null);
            }
        }
    }

}
