package app.main;

import android.view.View;

import app.disclaimer.ToggleFlag;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.mainactivity.MainActivity;

/**
 * Ends an account update by always hiding loading and re-enabling the toggle. It then refreshes
 * the practice on success or shows the error.
 */
public final class AccountUpdateObserver<T> implements c0 {
    public final MainActivity activity;

    @Override
    public void d(Object t) {
        l0.f result = (l0.f) t;
        this.activity.eventHelper.dismiss();
        ((ToggleFlag) this.activity.lazyService.getValue()).setEnabled(true);
        Object it = result.a_4;
        Throwable th = l0.f.a(it);
        if (th == null) {
            this.activity.getViewModel().practiceRefreshTrigger.refreshPractice();
            return;
        }
        MainActivity mainActivity = this.activity;
        View root = MainActivity.getBinding(mainActivity).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showThrowableSnackbar$default(mainActivity, root, th, 0, 4);
    }

    public AccountUpdateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
