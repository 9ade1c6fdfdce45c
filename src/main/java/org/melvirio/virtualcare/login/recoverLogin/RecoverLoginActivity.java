package org.melvirio.virtualcare.login.recoverLogin;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.login.LoadingState;
import app.login.recover.DateOfBirthClickListener;
import app.login.recover.EmailSubmitClickListener;
import app.login.recover.RecoverLoginViewModel;
import app.login.recover.SubmitClickListener;
import app.sdk.LoadingDialog;
import app.ui.binding.ResetPasswordBaseBinding;
import app.valvaTra.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.BaseActivity;

/**
 * Login help (activity_recover_login). The "loginHelpTypeKey" extra chooses the mode:
 * "recoverEmail" asks for last name and date of birth and sends the user name, "recoverPassword"
 * also asks for the email address and sends a password reset link.
 */
public final class RecoverLoginActivity extends BaseActivity {
    public ResetPasswordBaseBinding binding;
    public final LoadingDialog loadingDialog = new LoadingDialog(this);
    public final Lazy<RecoverLoginViewModel> viewModel = LazyKt.lazy(() -> (RecoverLoginViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(RecoverLoginViewModel.class), null, null));
    public final Lazy<LoadingState> loadingHelper = LazyKt.lazy(() -> AppExtensionsKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(LoadingState.class), null, null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetPasswordBaseBinding resetBinding = DataBindingUtil.setContentView(this, R.layout.activity_recover_login);
        binding = resetBinding;
        resetBinding.setLifecycleOwner(this);
        resetBinding.toolbarBinding.backArrow.setOnClickListener(view -> onBackPressed());

        boolean recoverEmail = "recoverEmail".equals(getIntent().getStringExtra("loginHelpTypeKey"));
        if (recoverEmail) {
            resetBinding.toolbarBinding.toolbarTitle.setText(getString(R.string.forgotEmail));
            // Recovering the user name needs no email address.
            resetBinding.emailAddressConstraintLayout.setVisibility(View.GONE);
            resetBinding.requestResetButton.setOnClickListener(new SubmitClickListener(this));
        } else {
            resetBinding.toolbarBinding.toolbarTitle.setText(getString(R.string.forgotPassword));
            resetBinding.requestResetButton.setOnClickListener(new EmailSubmitClickListener(this));
        }
        // The date of birth is picked from a dialog, not typed.
        resetBinding.dateOfBirthInput.setFocusable(false);
        resetBinding.dateOfBirthInput.setOnClickListener(new DateOfBirthClickListener(this));
    }

    public static ResetPasswordBaseBinding getBinding(RecoverLoginActivity activity) {
        return activity.binding;
    }

    public static LoadingState getLoadingHelper(RecoverLoginActivity activity) {
        return activity.loadingHelper.getValue();
    }

    /**
     * A date chosen in the picker is valid, so any error shown on the field is cleared.
     */
    public static void onDateOfBirthSet(RecoverLoginActivity activity) {
        activity.binding.dateOfBirthInput.resetErrorState();
    }
}
