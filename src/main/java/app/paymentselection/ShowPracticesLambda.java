/*
 * View callback that sends the user from payment selection to the practices screen, with the same
 * guard and back stack handling as ProviderNotFoundOkListener.
 */
package app.paymentselection;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.melvirio.android.ascn.onlinecare.R;

public final class ShowPracticesLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final PaymentSelectionObserver owner;

    public ShowPracticesLambda(PaymentSelectionObserver paymentSelectionObserver) {
        super(1);
        this.owner = paymentSelectionObserver;
    }

    @Override
    public Unit invoke(View o) {
        NavController controller = NavHostFragment.findNavController(this.owner.fragment);
        NavDestination destination = controller.getCurrentDestination();
        // Does nothing unless the payment selection screen is current, so a repeated or late tap
        // is ignored.
        if (destination != null && destination.getId() == R.id.paymentSelectionFragment) {
            // Pops back to and including the existing practices entry, so the new entry replaces
            // it.
            controller.navigate(R.id.practicesFragment, null, new NavOptions.Builder().setPopUpTo(R.id.practicesFragment, true).build());
        }
        return Unit.INSTANCE;
    }
}
