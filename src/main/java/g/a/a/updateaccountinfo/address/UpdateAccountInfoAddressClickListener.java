/*
 * Validates the address form of UpdateAccountInfoAddressFragment on click and submits a consumer
 * update when it passes. onClick reads six text fields from the fragment's binding and sets error
 * text on each required field left empty. It then resolves the current-location and state names to
 * State objects through the view model's SdkBridge, builds ConsumerSettings with a new Address,
 * and launches UpdateAddressTask in the view model's scope. Before submitting it shows a loading
 * dialog, switches off a flag from getTrackingService and logs a user_address_updated analytics
 * event. The fragment's binding must be set before any click.
 */
package g.a.a.updateaccountinfo.address;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import app.disclaimer.ToggleFlag;
import app.accountupdate.UpdateAccountInfoViewModel;
import app.accountupdate.UpdateAddressTask;
import app.ui.binding.EditFormBinding;
import app.valvaTra.AppExtensionsKt;

import app.model.State;
import app.model.AppConfig;
import app.consumer.ConsumerSettings;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updateconsumeraddress.UpdateAccountInfoAddressFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class UpdateAccountInfoAddressClickListener implements View.OnClickListener {
  public final UpdateAccountInfoAddressFragment fragment;

  @Override
  public final void onClick(View v) {
    UpdateAccountInfoAddressFragment fragment = this.fragment;
    EditFormBinding binding = fragment.binding;
    if (binding == null) {
      // throwUninitializedPropertyAccessException always throws, so past each check binding is
      // non-null; the same check guards every later re-read of fragment.binding.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    String currentLocationInput = String.valueOf(binding.fourthEditText.getText());
    binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    String stateInput = String.valueOf(binding.fifthEditText.getText());
    binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    String addressLine1Input = String.valueOf(binding.firstEditText.getText());
    binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    String addressLine2Input = String.valueOf(binding.secondEditText.getText());
    binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    String cityInput = String.valueOf(binding.thirdEditText.getText());
    binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    String zipcodeInput = String.valueOf(binding.sixthEditText.getText());
    boolean hasError;
    VirtualCareEditText input;
    String message;
    // The current location is required whatever the configuration. hasError is set here, and later
    // checks can only set it to true, never clear it.
    if (currentLocationInput.length() == 0) {
      binding = fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      input = binding.fourthEditText;
      message = fragment.getString(R.string.state_warning);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.state_warning)");
      input.setErrorText(message);
      hasError = true;
    } else {
      hasError = false;
    }

    AppConfig configuration = fragment.getViewModel().awsdkRepository.awsdk.getConfiguration();
    Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
    // With an address required, each empty field gets its own error text and no check returns
    // early, so all empty fields are flagged at once. Example: with city and zip empty and the
    // rest filled, sixthEditText and thirdEditText show errors, hasError is true and nothing is
    // submitted.
    if (configuration.isConsumerAddressRequired()) {
      if (addressLine1Input.length() == 0) {
        binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        input = binding.firstEditText;
        message = fragment.getString(R.string.address_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.address_error)");
        input.setErrorText(message);
        hasError = true;
      }

      if (zipcodeInput.length() == 0) {
        binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        input = binding.sixthEditText;
        message = fragment.getString(R.string.zip_code_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.zip_code_error)");
        input.setErrorText(message);
        hasError = true;
      }

      if (cityInput.length() == 0) {
        binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        input = binding.thirdEditText;
        message = fragment.getString(R.string.city_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.city_error)");
        input.setErrorText(message);
        hasError = true;
      }

      // Uses the same state_warning text as the current location field.
      if (stateInput.length() == 0) {
        binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        input = binding.fifthEditText;
        message = fragment.getString(R.string.state_warning);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.state_warning)");
        input.setErrorText(message);
        hasError = true;
      }
    }

    // Look up the SDK states for the entered state names
    UpdateAccountInfoViewModel locationViewModel = fragment.getViewModel();
    Objects.requireNonNull(locationViewModel);
    Intrinsics.checkNotNullParameter(currentLocationInput, "stateName");
    // findStateByName may return null for a name it does not know; both lookups run even when
    // validation has already failed.
    State currentLocation = locationViewModel.awsdkRepository.findStateByName(currentLocationInput);
    UpdateAccountInfoViewModel stateViewModel = fragment.getViewModel();
    Objects.requireNonNull(stateViewModel);
    Intrinsics.checkNotNullParameter(stateInput, "stateName");
    State state = stateViewModel.awsdkRepository.findStateByName(stateInput);
    // Submitting needs no validation error and a resolved current location. If that name does not
    // resolve, no field is flagged and the click ends here.
    if (!hasError && currentLocation != null) {
      AppExtensionsKt.showLoadingDialog(fragment, false);
      // The flag from getTrackingService is switched off while the update is pending.
      fragment.getTrackingService().setEnabled(false);
      AppExtensionsKt.getAnalyticsManager(fragment).logEvent("user_address_updated", new Bundle());
      UpdateAccountInfoViewModel updateAccountInfoViewModel = fragment.getViewModel();
      Objects.requireNonNull(updateAccountInfoViewModel);
      Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
      // ConsumerSettings and Address come fresh from SdkBridge; only legal residence and address
      // are set on the update.
      ConsumerSettings consumerUpdate = updateAccountInfoViewModel.awsdkRepository.getNewConsumerUpdate();
      consumerUpdate.setLegalResidence(currentLocation);
      app.model.Address newAddress = updateAccountInfoViewModel.awsdkRepository.getNewAddress();
      newAddress.setAddress1(addressLine1Input);
      newAddress.setAddress2(addressLine2Input);
      newAddress.setCity(cityInput);
      newAddress.setZipCode(zipcodeInput);
      // An unresolved state name leaves the address state unset instead of blocking the update.
      if (state != null) {
        newAddress.setState(state);
      }

      consumerUpdate.setAddress(newAddress);
      // Submit the update in the view model's scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(updateAccountInfoViewModel), updateAccountInfoViewModel.coroutineContext, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateAddressTask(updateAccountInfoViewModel, consumerUpdate).run(scope, cont));
    }

  }

  public UpdateAccountInfoAddressClickListener(UpdateAccountInfoAddressFragment fragment) {
    this.fragment = fragment;
  }
}
