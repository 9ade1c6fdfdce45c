package app.account.password;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.LoadingController;
import app.accountupdate.UpdateAccountInfoViewModel;
import app.accountupdate.UpdateConsumerPasswordAction;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import app.consumer.i;

import l0.f;
import kotlin.jvm.internal.Intrinsics;
import l0.q.c.p;

import org.melvirio.virtualcare.updateaccountinfo.updateconsumerpassword.UpdateAccountInfoPasswordFragment;

/**
 * Listens for the result of the password update request
 */
public final class PasswordUpdateObserver<T> implements c0 {

    public final String newPassword;

    public final UpdateAccountInfoPasswordFragment fragment;

    public PasswordUpdateObserver(String newPassword, UpdateAccountInfoPasswordFragment fragment, p capturedRef) {
        super();
        this.newPassword = newPassword;
        this.fragment = fragment;
    }

    @Override
    public void d(Object it) {
        // A null throwable takes the success path. Anything else is shown as an error.
        Object value = ((f) it).a;
        Throwable exception = f.a(value);
        if (exception == null) {
            // The new password is set on the consumer before the update action is launched on the
            // IO dispatcher, so the action sees the new value. The loading dialog is not dismissed
            // on this path.
            AppExtensionsKt.getAnalyticsManager(this.fragment).logEvent("user_password_updated", new Bundle());
            UpdateAccountInfoViewModel viewModel = this.fragment.getViewModel();
            String password = this.newPassword;
            i consumer = viewModel.callConfig.getConsumer();
            consumer.setPassword(password);
            j0.c.s.a.J(g0.h.b.f.A(viewModel), viewModel.ioDispatcher, null, new UpdateConsumerPasswordAction(viewModel, consumer, null), 2, null);
            return;
        }
        // On failure the dialog is dismissed and the loading controller re-enabled so the user can
        // retry. The snackbar is skipped once the fragment has no activity.
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        ((LoadingController) this.fragment.loadingController.getValue()).setEnabled(true);
        g0.l.b.d activity = this.fragment.getActivity();
        if (activity != null) {
            ViewDataBinding viewDataBinding = this.fragment.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showThrowableSnackbar(activity, root, exception, -1);
        }
    }
}
