package app.login.recover;

import android.view.View;

import app.sdk.LoadingDialog;
import app.care.listeners.ErrorSnackbars;

import g0.b.h.j;
import g0.o.c0;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;

/**
 * Sends last name and date of birth for login recovery and shows the outcome.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final RecoverLoginActivity activity;

    public SubmitClickListener(RecoverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both loading calls here are undone in SubmitDialogListener.d on success and on error
        // alike.
        LoadingDialog.showLoading(activity.loadingDialog, false, 1);
        RecoverLoginActivity.getLoadingHelper(activity).setLoading(false);

        RecoverLoginViewModel viewModel = (RecoverLoginViewModel) activity.viewModel.getValue();
        String lastName = String.valueOf(RecoverLoginActivity.getBinding(activity).lastNameInput.getText());
        j dateOfBirthInput = RecoverLoginActivity.getBinding(activity).dateOfBirthInput;
        // The date of birth is sent as the field's displayed text, not as a Date.
        String dateOfBirth = String.valueOf(dateOfBirthInput.getText());

        RecoverLoginRepository repository = viewModel.recoverLoginRepository;
        l0.n.f coroutineContext = viewModel.coroutineContext;

        // Each click starts a new request with its own result listener; the activity is passed as
        // owner.
        g0.h.b.f.B(coroutineContext, 0L, new RecoverEmailBlock(repository, dateOfBirth, lastName, null), 2)
                .observe(activity, new SubmitDialogListener(this));
    }

    // Shows the recovered login in a dialog, or the error in a snackbar
    public static final class SubmitDialogListener implements c0 {
        public final SubmitClickListener submitClickListener;

        public SubmitDialogListener(SubmitClickListener submitClickListener) {
            this.submitClickListener = submitClickListener;
        }

        @Override
        public void d(Object o) {
            l0.f result = (l0.f) o;
            RecoverLoginActivity.getLoadingHelper(submitClickListener.activity).setLoading(true);
            submitClickListener.activity.loadingDialog.dismiss();

            // A null error means the value is the recovered login message and can be cast to
            // String.
            Object value = result.a_4;
            Throwable error = l0.f.a(value);
            if (error == null) {
                String message = (String) value;
                g0.b.c.h.a alertDialog = new g0.b.c.h.a(submitClickListener.activity);
                alertDialog.a.f = message;
                // The Login button finishes the activity.
                alertDialog.d(submitClickListener.activity.getString(R.string.login), new FinishOnClickListener(this));
                alertDialog.a().show();
            } else {
                RecoverLoginActivity activity = submitClickListener.activity;
                View root = RecoverLoginActivity.getBinding(activity).root;
                ErrorSnackbars.makeSnackbar(activity, root, error, -1);
            }
        }
    }
}
