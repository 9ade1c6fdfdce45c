/*
 * Reacts to the result of an account update started by LegalResidenceConfirmListener. It dismisses
 * the loading shown through eventHelper and re-enables the activity's ToggleFlag. On success it
 * asks the view model's PracticeRefreshTrigger to refresh practice data; on failure it shows the
 * exception in an error snackbar on the activity's root view.
 */
package app.main;

import app.util.KotlinResults;
import android.view.View;

import app.disclaimer.ToggleFlag;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.mainactivity.MainActivity;
import kotlin.Result;

public final class AccountUpdateObserver<T> implements Observer {
    public final MainActivity activity;

    @Override
    public void onChanged(Object t) {
        Result result = (Result) t;
        this.activity.eventHelper.dismiss();
        ((ToggleFlag) this.activity.lazyService.getValue()).setEnabled(true);
        Object it = KotlinResults.unbox(result);
        Throwable th = it instanceof Result.Failure ? ((Result.Failure) it).exception : null;
        // A null failure means success; returning here keeps the error snackbar from showing.
        if (th == null) {
            this.activity.getViewModel().practiceRefreshTrigger.refreshPractice();
            return;
        }
        MainActivity mainActivity = this.activity;
        View root = mainActivity.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showErrorMessageSnackBar(mainActivity, root, th, 0);
    }

    public AccountUpdateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
