/*
 * Acts on the save button of the shipping-address screen, choosing its path from the two radio
 * buttons; if neither is checked, the click does nothing. Each path opens the loading dialog,
 * disables the loading controller and ends with a LiveData of the save result. The fragment's view
 * lifecycle observes that LiveData. The home-address path reports through AddressSaveObserver, and
 * the typed-address path reports through AddressErrorObserver so that validation errors can reach
 * the inputs. Local problems, such as a missing home address or an unknown state, become failed
 * results instead of exceptions, so they reach the same observer as repository failures.
 */
package app.pharmacy.mailorder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import app.valvaTra.AppExtensionsKt;
import app.state.VirtualCareError;
import app.ui.binding.RegistrationFormBinding;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

/**
 * Saves either the consumer's home address or the newly entered address as the shipping address, depending on the
 * selected radio button.
 */
public final class ShippingAddressClickListener implements android.view.View.OnClickListener {
  public final ChooseShippingAddressFragment fragment;

  public ShippingAddressClickListener(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    // findCachedView looks up the radio button by its id; the non-null check throws if it is
    // absent.
    RadioButton radioButton = (RadioButton) fragment.findCachedView(R.id.useHomeAddress);
    Intrinsics.checkNotNullExpressionValue(radioButton, "useHomeAddress");
    if (radioButton.isChecked()) {
      ChooseShippingAddressFragment shippingFragment = this.fragment;
      AppExtensionsKt.showLoadingDialog(shippingFragment, false);
      shippingFragment.getLoadingController().setEnabled(false);
      ShippingAddressViewModel viewModel = shippingFragment.getViewModel();
      // The consumer's address is read fresh at click time, not taken from the view model's
      // address field captured at construction.
      app.model.Address address = viewModel.valvaTraRepository.getConsumer().getAddress();
      LiveData data;
      if (address == null) {
        // The missing-address error is handed to a liveData builder, so this branch also yields a
        // LiveData and reaches the same observer as a repository save.
        VirtualCareError error = new VirtualCareError(-1, null, null, "Consumer Home Address cannot be empty");
        data = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new SetHomeAddressCoroutine(error).invoke(scope, cont));
      } else {
        data = viewModel.pharmacyRepository.updateShippingAddressFor(viewModel.valvaTraRepository.getConsumer(), address,
            viewModel.scope);
      }

      // Observing with the view lifecycle owner ends the observation when the fragment's view is
      // destroyed, so the observer never touches a destroyed view.
      data.observe(shippingFragment.getViewLifecycleOwner(), new AddressSaveObserver<>(shippingFragment));
    } else {
      radioButton = (RadioButton) fragment.findCachedView(R.id.newShippingAddress);
      Intrinsics.checkNotNullExpressionValue(radioButton, "newShippingAddress");
      if (radioButton.isChecked()) {
        ChooseShippingAddressFragment shippingFragment = this.fragment;
        // The binding is checked before the loading dialog opens, so an unset binding throws
        // without leaving a dialog on screen.
        RegistrationFormBinding binding = shippingFragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        AppExtensionsKt.showLoadingDialog(shippingFragment, false);
        shippingFragment.getLoadingController().setEnabled(false);
        ShippingAddressViewModel viewModel = shippingFragment.getViewModel();
        String address1 = String.valueOf(binding.addressLine1Input.getText());
        String address2 = String.valueOf(binding.addressLine2Input.getText());
        String city = String.valueOf(binding.cityInput.getText());
        String state = String.valueOf(binding.stateInput.getText());
        EditText zipcodeInput = binding.zipcodeInput;
        Intrinsics.checkNotNullExpressionValue(zipcodeInput, "zipcodeInput");
        String zipcode = String.valueOf(zipcodeInput.getText());
        // The address object comes from the SDK bridge; its fields are filled only after the typed
        // state has been validated below.
        app.model.Address newAddress = viewModel.awsdkRepository.getNewAddress();

        // Look up the entered state among the states the pharmacy ships to.
        Iterator<app.model.State> iterator = viewModel.validStates.iterator();
        // Matching uses exact string equality on the state name, so typing "ohio" would not match
        // a state named "Ohio" and would lead to the "select a valid state" failure.
        app.model.State selectedState = null;
        while (iterator.hasNext()) {
          app.model.State candidate = iterator.next();
          if (Intrinsics.areEqual(candidate.getName(), state)) {
            selectedState = candidate;
            break;
          }
        }

        LiveData data;
        if (selectedState == null) {
          // An unknown state becomes a failed result rather than an exception, so the observer
          // reports it like any other error.
          VirtualCareError error = new VirtualCareError(-1, null, null, "Please select a valid state");
          data = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new SetNewShippingAddressCoroutine(error).invoke(scope, cont));
        } else {
          newAddress.setAddress1(address1);
          newAddress.setAddress2(address2);
          newAddress.setCity(city);
          newAddress.setState(selectedState);
          newAddress.setZipCode(zipcode);
          data = viewModel.pharmacyRepository.updateShippingAddressFor(viewModel.valvaTraRepository.getConsumer(),
              newAddress, viewModel.scope);
        }
        // AddressErrorObserver maps ValidationError field keys from the save onto the inputs;
        // other errors go to a snackbar.
        data.observe(shippingFragment.getViewLifecycleOwner(), new AddressErrorObserver<>(shippingFragment));
      }
    }
  }
}
