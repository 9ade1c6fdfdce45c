/*
 * Fills or clears the form's bound billing info as the switch flips. Checked builds an
 * AccountInfoModel from the current consumer held by the fragment's view model; unchecked binds
 * null.
 */
package app.addcreditcard;

import android.widget.CompoundButton;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import app.ui.binding.AddCardBinding;

import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;

public final class DefaultCardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AddCardBinding binding;
    public final AddCreditCardFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stays null when the switch is unchecked, so the binding receives null instead of the
        // consumer's details.
        AccountInfoModel billingInfo = null;
        if (isChecked) {
            PaymentViewModel viewModel = fragment.getViewModel();
            billingInfo = AccountInfoModel.Companion.fromConsumer(viewModel.awsdkRepo.getConsumer(), null);
        }
        binding.setBillingInfo(billingInfo);
    }

    public DefaultCardSwitchListener(AddCardBinding binding, AddCreditCardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
