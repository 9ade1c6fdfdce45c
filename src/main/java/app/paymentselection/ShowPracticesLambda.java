package app.paymentselection;

import android.view.View;

import androidx.navigation.NavController;

import org.melvirio.android.ascn.onlinecare.R;

public final class ShowPracticesLambda extends l0.q.c.k implements l0.q.b.l<View, l0.k> {
    public final PaymentSelectionObserver owner;

    public ShowPracticesLambda(PaymentSelectionObserver paymentSelectionObserver) {
        super(1);
        this.owner = paymentSelectionObserver;
    }

    @Override
    public Object d(Object o) {
        NavController controller = g0.h.b.f.r(this.owner.fragment);
        g0.s.n destination = controller.c();
        // Navigates only while the payment screen is current, so another invocation after the
        // screen has changed does nothing.
        if (destination != null && destination.c == R.id.paymentSelectionFragment) {
            controller.e(R.id.practicesFragment, null, new g0.s.t(false, R.id.practicesFragment, true, -1, -1, -1, -1));
        }
        return l0.k.a;
    }
}
