package app.login.recover;

import android.view.View;

import app.sdk.LoadingDialog;
import app.care.listeners.ErrorSnackbars;

import g0.b.h.j;
import g0.o.c0;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;

/**
 * Sends email, last name and date of birth to reset the password and shows the outcome.
 */
public final class EmailSubmitClickListener implements View.OnClickListener {
    public final RecoverLoginActivity activity;

    public EmailSubmitClickListener(RecoverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both loading calls here are undone in EmailSubmitDialogListener.d whether the request
        // succeeds or fails.
        LoadingDialog.showLoading(activity.loadingDialog, false, 1);
        RecoverLoginActivity.getLoadingHelper(activity).setLoading(false);

        RecoverLoginViewModel viewModel = (RecoverLoginViewModel) activity.viewModel.getValue();
        String email = String.valueOf(RecoverLoginActivity.getBinding(activity).emailInput.getText());
        String lastName = String.valueOf(RecoverLoginActivity.getBinding(activity).lastNameInput.getText());
        j dateOfBirthInput = RecoverLoginActivity.getBinding(activity).dateOfBirthInput;
        // The date of birth goes out as the field's displayed text, in whatever form the picker
        // wrote it.
        String dateOfBirth = String.valueOf(dateOfBirthInput.getText());

        RecoverLoginRepository repository = viewModel.recoverLoginRepository;
        l0.n.f coroutineContext = viewModel.coroutineContext;

        // Each click starts a new request with its own result listener; the activity is passed as
        // owner.
        g0.h.b.f.B(coroutineContext, 0L, new ResetPasswordBlock(repository, dateOfBirth, email, lastName, null), 2)
                .observe(activity, new EmailSubmitDialogListener(this));
    }

    // Confirms that the reset link was sent, or shows the error in a snackbar
    public static final class EmailSubmitDialogListener implements c0 {
        public final EmailSubmitClickListener emailSubmitClickListener;

        public EmailSubmitDialogListener(EmailSubmitClickListener emailSubmitClickListener) {
            this.emailSubmitClickListener = emailSubmitClickListener;
        }

        @Override
        public void d(Object o) {
            l0.f result = (l0.f) o;
            RecoverLoginActivity.getLoadingHelper(emailSubmitClickListener.activity).setLoading(true);

            emailSubmitClickListener.activity.loadingDialog.dismiss();

            Object value = result.a_4;
            // A null error means success; the value itself is not shown.
            Throwable error = l0.f.a(value);
            if (error == null) {
                g0.b.c.h.a alertDialog = new g0.b.c.h.a(emailSubmitClickListener.activity);
                // On success the message is a fixed string resource, not text from the result.
                String message = emailSubmitClickListener.activity.getString(R.string.weHaveSentALinkToYourEmail);
                alertDialog.a.f = message;
                // Pressing Login finishes the activity.
                alertDialog.d(emailSubmitClickListener.activity.getString(R.string.login), new FinishAfterErrorListener(this));
                alertDialog.a().show();
            } else {
                RecoverLoginActivity activity = emailSubmitClickListener.activity;
                View root = RecoverLoginActivity.getBinding(activity).root;
                ErrorSnackbars.makeSnackbar(activity, root, error, -1);
            }
        }
    }
}
