/*
 * Lets the user change their password. onCreateView inflates and stores the binding. onViewCreated
 * sets the toolbar title, reads the password rules from the SDK configuration, attaches a
 * requirements watcher and a focus listener to the new-password field, and wires the save button.
 * On save, the text of emailEdit is used as the current password. If that field is empty while a
 * new password was typed, an error is shown. Otherwise a loading dialog is shown, the shared
 * ToggleFlag is disabled, and the consumer is re-authenticated with their stored email. The result
 * is observed by a PasswordUpdateObserver, which receives the new password and a shared error
 * flag.
 */
package org.melvirio.virtualcare.updateaccountinfo.updateconsumerpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.disclaimer.ToggleFlag;
import app.accountupdate.UpdateAccountInfoBaseFragment;
import app.accountupdate.UpdateAccountInfoViewModel;
import app.account.password.PasswordFocusListener;
import app.account.password.PasswordRequirementsWatcher;
import app.account.password.PasswordUpdateObserver;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.FormEditBinding;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class UpdateAccountInfoPasswordFragment extends UpdateAccountInfoBaseFragment {
    public static final int DEFAULT_FLAG = 0;
    public FormEditBinding binding;
    /**
     * Resolved from Koin only on first access, which is the first save that passes validation.
     */
    public final Lazy loadingController = LazyKt.lazy(new LoadingControllerFactory(this, null, null));
    /**
     * Stays null until onViewCreated fills it, and that happens before the requirements watcher is
     * attached.
     */
    public app.api.model.enrollment.PasswordPolicy passwordRules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FormEditBinding inflate = (FormEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, container, false, null);
        inflate.setLifecycleOwner(this);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentUpdatePasswordBi\u2026  }.also { binding = it }");
        View view = inflate.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "FragmentUpdatePasswordBi\u2026lso { binding = it }.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = getString(R.string.password);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.password)");
        AppExtensionsKt.updateToolbarState(requireActivity, string, 0, 0);
        // The rules are reread from the SDK configuration each time the view is created.
        this.passwordRules = getViewModel().awsdkRepository.awsdk.getConfiguration().getPasswordRules();
        FormEditBinding formEditBinding = binding;
        if (formEditBinding != null) {
            TextView textView = formEditBinding.textEdit;
            Intrinsics.checkNotNullExpressionValue(textView, "passwordInput");
            textView.addTextChangedListener(new PasswordRequirementsWatcher(this));
            formEditBinding.textEdit.setOnFocusChangeListener(new PasswordFocusListener(formEditBinding));
            formEditBinding.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A mutable holder is used so that the same flag object can be passed to the
                    // observer below.
                    Ref.BooleanRef hasError = new Ref.BooleanRef();
                    hasError.element = false;
                    FormEditBinding formEditBinding = binding;
                    if (formEditBinding != null) {
                        String currentPassword = String.valueOf(formEditBinding.emailEdit.getText());
                        String newPassword = String.valueOf(formEditBinding.textEdit.getText());
                        // Only an empty current password together with a non-empty new one is
                        // flagged. For example, current "" with new "abc" sets the error, while
                        // current "old" with new "" passes this check.
                        if (currentPassword.length() == 0 && newPassword.length() > 0) {
                            VirtualCareEditText virtualCareEditText = formEditBinding.emailEdit;
                            String string = getString(R.string.current_password_warning);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.current_password_warning)");
                            virtualCareEditText.setErrorText(string);
                            hasError.element = true;
                        }
                        if (!hasError.element) {
                            AppExtensionsKt.showLoadingDialog(UpdateAccountInfoPasswordFragment.this, false);
                            ((ToggleFlag) loadingController.getValue()).setEnabled(false);
                            UpdateAccountInfoViewModel updateAccountInfoViewModel = getViewModel();
                            Objects.requireNonNull(updateAccountInfoViewModel);
                            Intrinsics.checkNotNullParameter(currentPassword, "password");
                            // The returned value is observed with the view lifecycle owner, so the
                            // observer stops receiving results once this view is destroyed. The
                            // observer also holds the new password, this fragment and the error
                            // flag.
                            updateAccountInfoViewModel.authenticationRepository.authenticate(updateAccountInfoViewModel.awsdkRepository.getConsumer().getEmail(), currentPassword, false, updateAccountInfoViewModel.coroutineContext).observe(getViewLifecycleOwner(), new PasswordUpdateObserver<>(newPassword, UpdateAccountInfoPasswordFragment.this, hasError));
                            return;
                        }
                        return;
                    }
                    // Reached when the binding was never assigned at click time.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            });
            return;
        }
        // Reached only if onCreateView did not assign the binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Logged on every resume, not only when the screen is first shown.
        analyticsManager.logScreenView(requireActivity, "app_update_password");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void clearBindings() {
    }
}
