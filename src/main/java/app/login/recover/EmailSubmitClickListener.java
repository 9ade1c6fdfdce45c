/*
 * Handles the email submit on the login recovery screen: it shows loading, reads email, last name
 * and date of birth from the form, and starts a password reset request through a lifecycle-bound
 * LiveData. The nested observer receives the single Result, clears loading, and either shows a
 * confirmation dialog whose button closes the activity or shows the error in a snackbar. Each
 * click builds a new LiveData and observer, so repeated clicks start separate requests.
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

public final class EmailSubmitClickListener implements View.OnClickListener {
    public final RecoverLoginActivity activity;

    public EmailSubmitClickListener(RecoverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both loading calls here are undone in EmailSubmitDialogListener.onChanged whether the request
        // succeeds or fails.
        LoadingDialog.showLoading(activity.loadingDialog, false, 1);
        RecoverLoginActivity.getLoadingHelper(activity).setLoading(false);

        RecoverLoginViewModel viewModel = (RecoverLoginViewModel) activity.viewModel.getValue();
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String email = String.valueOf(RecoverLoginActivity.getBinding(activity).emailInput.getText());
        String lastName = String.valueOf(RecoverLoginActivity.getBinding(activity).lastNameInput.getText());
        AppCompatEditText dateOfBirthInput = RecoverLoginActivity.getBinding(activity).dateOfBirthInput;
        String dateOfBirth = String.valueOf(dateOfBirthInput.getText());

        RecoverLoginRepository repository = viewModel.recoverLoginRepository;
        CoroutineContext coroutineContext = viewModel.coroutineContext;

        // The block only starts once the activity observes it. The 5000 ms timeout keeps it
        // running that long after the observer goes inactive, for example across a rotation,
        // before it is cancelled.
        CoroutineLiveDataKt.<Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> new RequestPasswordResetCoroutine(repository, dateOfBirth, email, lastName).invoke(scope, cont))
                .observe(activity, new EmailSubmitDialogListener(this));
    }

    // Confirms that the reset link was sent, or shows the error in a snackbar
    public static final class EmailSubmitDialogListener implements Observer {
        public final EmailSubmitClickListener emailSubmitClickListener;

        public EmailSubmitDialogListener(EmailSubmitClickListener emailSubmitClickListener) {
            this.emailSubmitClickListener = emailSubmitClickListener;
        }

        @Override
        public void onChanged(Object o) {
            Result result = (Result) o;
            RecoverLoginActivity.getLoadingHelper(emailSubmitClickListener.activity).setLoading(true);

            emailSubmitClickListener.activity.loadingDialog.dismiss();

            // The Result is unboxed; a failure is a Result.Failure holding the exception, and
            // anything else counts as success, with the unit value ignored here.
            Object value = KotlinResults.unbox(result);
            Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
            if (error == null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(emailSubmitClickListener.activity);
                String message = emailSubmitClickListener.activity.getString(R.string.weHaveSentALinkToYourEmail);
                alertDialog.setMessage(message);
                // On success the positive button finishes the activity.
                alertDialog.setPositiveButton(emailSubmitClickListener.activity.getString(R.string.login), new FinishAfterErrorListener(this));
                alertDialog.create().show();
            } else {
                RecoverLoginActivity activity = emailSubmitClickListener.activity;
                View root = RecoverLoginActivity.getBinding(activity).getRoot();
                // Failures leave the activity open, so the form can be corrected and submitted
                // again.
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, -1);
            }
        }
    }
}
