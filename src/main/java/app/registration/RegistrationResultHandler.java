/*
 * Callback bound to a RegistrationActivity that handles the outcome of the sign-up request. On
 * success it leaves the delegate showing, reads the email and password from the form, and starts
 * authentication, observing the result with AuthenticationResultHandler. On failure it dismisses
 * the delegate and shows error snackbars over the binding's root view.
 */
package app.registration;

import app.util.KotlinResults;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ValidationError;
import app.care.listeners.ErrorSnackbars;
import app.ui.binding.FormBinding;

import java.util.Objects;

import org.melvirio.virtualcare.registration.RegistrationActivity;

/**
 * A function called when the registration submission completes to handle the result.
 */
public final class RegistrationResultHandler extends FunctionReferenceImpl implements Function1 {

  public RegistrationResultHandler(RegistrationActivity receiver) {
    // Arity one, with the activity as the bound receiver; the strings only name the reference
    // processRegistrationResult.
    super(1, receiver, RegistrationActivity.class, "processRegistrationResult", "processRegistrationResult(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Unit invoke(Object result) {
    Object it = KotlinResults.unbox(result);
    RegistrationActivity registrationActivity = (RegistrationActivity) this.receiver;

    // Only a Result.Failure wrapper counts as failure, and its exception drives the error branch.
    Throwable error = it instanceof Result.Failure ? ((Result.Failure) it).exception : null;
    if (error == null) {
      Unit unit = (Unit) it;
      RegistrationViewModel viewModel = registrationActivity.getViewModel();
      FormBinding binding = registrationActivity.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.checkNotNullExpressionValue(binding.emailInput, "binding.emailInput");
      // Takes the credentials from what the form fields hold at this moment. Every binding read
      // throws if the activity's binding is unset.
      String email = String.valueOf(binding.emailInput.getText());

      FormBinding binding2 = registrationActivity.binding;
      if (binding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      AppCompatEditText passwordInput = binding2.passwordInput;
      Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.passwordInput");
      String password = String.valueOf(passwordInput.getText());
      Objects.requireNonNull(viewModel);
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      // Authenticates with the third argument false inside the view model's coroutineScope. The
      // returned LiveData is observed with the activity as its lifecycle owner, so delivery stops
      // once the activity is destroyed.
      LiveData authenticate = viewModel.authenticationRepository.authenticate(email, password, false, viewModel.coroutineScope);
      AuthenticationResultHandler processAuthenticationResult
          = new AuthenticationResultHandler(registrationActivity);
      authenticate.observe(registrationActivity, new FunctionObserver(processAuthenticationResult));
    } else {
      // The delegate is dismissed here only on failure; on success AuthenticationResultHandler
      // dismisses it when authentication completes.
      registrationActivity.delegate.dismiss();
      if (error instanceof ValidationError) {
        // Shows one snackbar per key in the errors map. VALIDATION_EMAIL_IN_USE shows a fixed
        // message and any other key shows the whole error, so two unknown keys show it twice and
        // an empty map shows nothing.
        for (String errorType : ((ValidationError) error).errors.keySet()) {
          switch (errorType) {
            case "VALIDATION_EMAIL_IN_USE": {
              ViewDataBinding binding3 = registrationActivity.binding;
              if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              View root = binding3.getRoot();
              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
              ErrorSnackbars.showErrorMessageSnackBar(registrationActivity, root, "Email already in use", 0);
              break;
            }
            default: {
              ViewDataBinding binding5 = registrationActivity.binding;
              if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              View root = binding5.getRoot();
              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
              ErrorSnackbars.showErrorMessageSnackBar(registrationActivity, root, error, 0);
              break;
            }
          }
        }
      } else {
        // Any error that is not a ValidationError is shown once, passing the throwable itself.
        ViewDataBinding binding2 = registrationActivity.binding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showErrorMessageSnackBar(registrationActivity, root, error, 0);
      }
    }
    return Unit.INSTANCE;
  }
}
