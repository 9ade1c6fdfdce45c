/*
 * Handles the result of saving a newly typed shipping address for the shipping-address fragment,
 * and is the observer the click listener attaches on its new-address path. A success goes straight
 * to the fragment's saved-address step and leaves the loading dialog alone. A failure first closes
 * the loading dialog and re-enables the loading controller. It then either writes field-level
 * messages onto the matching form inputs, for a ValidationError, or shows any other error in a
 * snackbar anchored on the form's root view.
 */
package app.pharmacy.mailorder;

import app.util.KotlinResults;
import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.state.ValidationError;
import app.care.listeners.ErrorSnackbars;
import app.ui.binding.RegistrationFormBinding;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class AddressErrorObserver<T> implements Observer {
  public final ChooseShippingAddressFragment fragment;

  public AddressErrorObserver(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object o1) {
    // The emitted value is unboxed from its Kotlin Result wrapper; only a Result.Failure carries
    // an exception, so a null throwable means the save succeeded.
    Object value = KotlinResults.unbox(o1);
    Throwable throwable = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (throwable == null) {
      // The loading dialog is not dismissed on this branch; whatever follows the save is left to
      // onAddressSaved.
      ChooseShippingAddressFragment.onAddressSaved(fragment);
    } else {
      AppExtensionsKt.dismissLoadingDialog(fragment);
      fragment.getLoadingController().setEnabled(true);
      if (throwable instanceof ValidationError) {
        ChooseShippingAddressFragment shippingFragment = fragment;
        ValidationError validationError = (ValidationError) throwable;
        RegistrationFormBinding binding = shippingFragment.binding;
        // A null binding means the fragment's view binding was never assigned; this throws
        // Kotlin's uninitialized-property exception, and the throw null after it is never reached.
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        // Show each field error on its matching input.
        for (Map.Entry<String, String> entry : validationError.errors.entrySet()) {
          VirtualCareEditText input;
          // Keys must match exactly; an unrecognised key, such as "address.country", hits default
          // and is skipped, so the setErrorText call after the switch runs only for the four keys
          // that break.
          switch (entry.getKey()) {
            case "address.zipCode":
              input = binding.zipcodeInput;
              break;
            case "address.state":
              input = binding.stateInput;
              break;
            case "address.address1":
              input = binding.addressLine1Input;
              break;
            case "address.address2":
              input = binding.addressLine2Input;
              break;
            // The city input always gets the fixed localized city_error string, not the server's
            // message, and continue skips the shared setErrorText call below.
            case "address.city": {
              VirtualCareEditText cityInput = binding.cityInput;
              String cityError = shippingFragment.getString(R.string.city_error);
              Intrinsics.checkNotNullExpressionValue(cityError, "getString(R.string.city_error)");
              cityInput.setErrorText(cityError);
              continue;
            }
            default:
              continue;
          }
          input.setErrorText(entry.getValue());
        }
      } else {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The root view of the fragment's binding anchors the snackbar.
        View root = ChooseShippingAddressFragment.getBinding(fragment).mRoot;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showErrorMessageSnackBar(activity, root, throwable, 0);
      }
    }
  }
}
