/*
 * Reacts to the result of a password update request delivered to this observer. The value is
 * unboxed and treated as a failure only when it is a Result.Failure. On success it logs an
 * analytics event, puts the new password into the consumer settings taken from the view model's
 * repository, and launches UpdateConsumerPasswordAction in the view model's scope. On failure it
 * dismisses the loading dialog, re-enables the loading flag and shows an error snackbar.
 */
package app.account.password;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.disclaimer.ToggleFlag;
import app.accountupdate.UpdateAccountInfoViewModel;
import app.accountupdate.UpdateConsumerPasswordAction;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import app.consumer.ConsumerSettings;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.virtualcare.updateaccountinfo.updateconsumerpassword.UpdateAccountInfoPasswordFragment;

/**
 * Listens for the result of the password update request
 */
public final class PasswordUpdateObserver<T> implements Observer {

    /**
     * Password the user entered, written into the consumer settings only after the request result
     * comes back without an exception.
     */
    public final String newPassword;

    public final UpdateAccountInfoPasswordFragment fragment;

    public PasswordUpdateObserver(String newPassword, UpdateAccountInfoPasswordFragment fragment, Ref.BooleanRef capturedRef) {
        super();
        this.newPassword = newPassword;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        Object value = KotlinResults.unbox(it);
        Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (exception == null) {
            AppExtensionsKt.getAnalyticsManager(this.fragment).logEvent("user_password_updated", new Bundle());
            UpdateAccountInfoViewModel viewModel = this.fragment.getViewModel();
            String password = this.newPassword;
            ConsumerSettings consumer = viewModel.awsdkRepository.getNewConsumerUpdate();
            consumer.setPassword(password);
            // Runs in the view model's scope on its ioDispatcher, so the action's lifetime follows
            // the view model rather than this observer.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateConsumerPasswordAction(viewModel, consumer).invoke(scope, cont));
            return;
        }
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        ((ToggleFlag) this.fragment.loadingController.getValue()).setEnabled(true);
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the snackbar is skipped, though the loading
        // dialog and flag are still reset above.
        if (activity != null) {
            ViewDataBinding viewDataBinding = this.fragment.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(activity, root, exception, -1);
        }
    }
}
