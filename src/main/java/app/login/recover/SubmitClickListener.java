/*
 * Handles the submit that recovers a forgotten login on the recovery screen: it shows loading,
 * reads last name and date of birth, and starts a recovery request through a lifecycle-bound
 * LiveData. The nested observer clears loading and either shows the returned text in a dialog
 * whose button closes the activity or shows the error in a snackbar. The flow matches the email
 * submit listener, except that no email is read and the success value is displayed.
 */
package app.login.recover;

import app.util.KotlinResults;
import android.view.View;

import app.sdk.LoadingDialog;
import app.care.listeners.ErrorSnackbars;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public final RecoverLoginActivity activity;

    public SubmitClickListener(RecoverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both loading calls here are undone in SubmitDialogListener.onChanged on success and on error
        // alike.
        LoadingDialog.showLoading(activity.loadingDialog, false, 1);
        RecoverLoginActivity.getLoadingHelper(activity).setLoading(false);

        RecoverLoginViewModel viewModel = (RecoverLoginViewModel) activity.viewModel.getValue();
        // Unlike the email flow, only last name and date of birth are sent, and the date is sent
        // as the text currently in the field.
        String lastName = String.valueOf(RecoverLoginActivity.getBinding(activity).lastNameInput.getText());
        AppCompatEditText dateOfBirthInput = RecoverLoginActivity.getBinding(activity).dateOfBirthInput;
        String dateOfBirth = String.valueOf(dateOfBirthInput.getText());

        RecoverLoginRepository repository = viewModel.recoverLoginRepository;
        CoroutineContext coroutineContext = viewModel.coroutineContext;

        // The request starts when observed and continues for up to 5000 ms without an active
        // observer before it is cancelled.
        CoroutineLiveDataKt.<Result<String>>liveData(coroutineContext, 5000L, (scope, cont) -> new RecoverEmailCoroutine(repository, dateOfBirth, lastName).invoke(scope, cont))
                .observe(activity, new SubmitDialogListener(this));
    }

    // Shows the recovered login in a dialog, or the error in a snackbar
    public static final class SubmitDialogListener implements Observer {
        public final SubmitClickListener submitClickListener;

        public SubmitDialogListener(SubmitClickListener submitClickListener) {
            this.submitClickListener = submitClickListener;
        }

        @Override
        public void onChanged(Object o) {
            Result result = (Result) o;
            RecoverLoginActivity.getLoadingHelper(submitClickListener.activity).setLoading(true);
            submitClickListener.activity.loadingDialog.dismiss();

            Object value = KotlinResults.unbox(result);
            // A Result.Failure yields its exception; any other unboxed value is the success
            // payload.
            Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
            if (error == null) {
                // The success payload is shown verbatim as the dialog message; the cast expects
                // the coroutine to return a String.
                String message = (String) value;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(submitClickListener.activity);
                alertDialog.setMessage(message);
                alertDialog.setPositiveButton(submitClickListener.activity.getString(R.string.login), new FinishOnClickListener(this));
                alertDialog.create().show();
            } else {
                RecoverLoginActivity activity = submitClickListener.activity;
                View root = RecoverLoginActivity.getBinding(activity).getRoot();
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, -1);
            }
        }
    }
}
