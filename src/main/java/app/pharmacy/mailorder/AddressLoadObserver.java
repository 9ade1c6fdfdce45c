/*
 * Fills the shipping-address form from the result of loading a saved address. Unlike the save
 * observers, it dismisses the loading dialog and re-enables the loading controller before looking
 * at the result, so the screen becomes usable again whatever the outcome. A non-null address is
 * copied into the five inputs, the new-shipping-address option is selected and its layout is
 * shown. A null address leaves the form as it was. On either kind of success the submit button
 * state is refreshed, and a failure is shown in a snackbar.
 */
package app.pharmacy.mailorder;

import app.util.KotlinResults;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;
import app.ui.binding.RegistrationFormBinding;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

public final class AddressLoadObserver<T> implements Observer {
  public final ChooseShippingAddressFragment fragment;

  public AddressLoadObserver(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object o1) {
    // The cast assumes the observed LiveData emits Kotlin Result values; anything else throws
    // ClassCastException here.
    Result result = (Result) o1;
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    fragment.getLoadingController().setEnabled(true);
    Object value = KotlinResults.unbox(result);
    Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (error == null) {
      // On success the value is the loaded address, which may be null when none is stored; the
      // null check below covers that.
      app.model.Address address = (app.model.Address) value;
      RegistrationFormBinding binding = fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      if (address != null) {
        binding.addressLine1Input.setText(address.getAddress1());
        binding.addressLine2Input.setText(address.getAddress2());
        binding.cityInput.setText(address.getCity());
        EditText stateInput = binding.stateInput;
        app.model.Named state = address.getState();
        // The state field holds an object, so the input shows its name; a null state clears the
        // text.
        stateInput.setText(state != null ? state.getName() : null);
        binding.zipcodeInput.setText(address.getZipCode());
        RadioButton useHomeAddress = binding.useHomeAddress;
        Intrinsics.checkNotNullExpressionValue(useHomeAddress, "useHomeAddress");
        // Both radio buttons are set explicitly so the form shows the new-address option as the
        // chosen one, matching the filled inputs.
        useHomeAddress.setChecked(false);
        RadioButton newShippingAddress = binding.newShippingAddress;
        Intrinsics.checkNotNullExpressionValue(newShippingAddress, "newShippingAddress");
        newShippingAddress.setChecked(true);
        ViewGroup newShippingAddressLayout = binding.newShippingAddressLayout;
        Intrinsics.checkNotNullExpressionValue(newShippingAddressLayout, "newShippingAddressLayout");
        // 0 is View.VISIBLE, which reveals the address fields that were just filled.
        newShippingAddressLayout.setVisibility(0);
      }

      // Runs whether or not an address was found, so the button reflects the form's current
      // contents.
      ChooseShippingAddressFragment.updateSubmitButton(fragment);
    } else {
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      View root = ChooseShippingAddressFragment.getBinding(this.fragment).mRoot;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
    }
  }
}
