/*
 * Click handler that opens the add-card screen from the payment info screen, passing the binding's
 * current payment method as the "cardData" argument. On each click it reads mPaymentMethod from
 * the binding and finds the fragment's NavController. It navigates only while the current
 * destination is paymentInfoFragment.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import app.ui.binding.PaymentMethodBinding;


import java.io.Serializable;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.paymentinfo.PaymentInfoFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

public final class AddCreditCardClickListener implements View.OnClickListener {
    public final /* synthetic */ PaymentMethodBinding $this_with;
    public final /* synthetic */ PaymentInfoFragment this$0;

    public AddCreditCardClickListener(PaymentMethodBinding paymentMethodBinding, PaymentInfoFragment paymentInfoFragment) {
        this.$this_with = paymentMethodBinding;
        this.this$0 = paymentInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentMethod paymentMethod = this.$this_with.mPaymentMethod;
        NavController navController = NavHostFragment.findNavController(this.this$0);
        NavDestination destination = navController.getCurrentDestination();
        // Navigating only from paymentInfoFragment stops a second tap, arriving after the
        // controller has moved on, from running an action that belongs to that screen.
        if (destination != null && destination.getId() == R.id.paymentInfoFragment) {
            Bundle bundle = new Bundle();
            // The type test picks the Bundle method that matches how PaymentMethod can be stored,
            // and the value read from the binding may be null.
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class)) {
                bundle.putParcelable("cardData", paymentMethod);
            } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                bundle.putSerializable("cardData", (Serializable) paymentMethod);
            } else {
                // Reached only when PaymentMethod is neither Parcelable nor Serializable, since
                // the argument could not then be put in a Bundle.
                throw new UnsupportedOperationException(new StringBuilder().append(PaymentMethod.class.getName()).append(
                        " must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            navController.navigate(R.id.action_paymentInfoFragment_to_addCreditCardFragment, bundle, null);
        }
    }
}
