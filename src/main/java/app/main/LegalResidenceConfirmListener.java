/*
 * Handles confirmation of a new legal-residence State from a dialog. It closes the dialog, shows
 * loading and disables the activity's ToggleFlag, then updates the account through a coroutine
 * LiveData run on MainViewModel's context. AccountUpdateObserver receives the result and undoes
 * the loading and flag changes.
 */
package app.main;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import app.disclaimer.ToggleFlag;
import app.accountupdate.UpdateAccountInfoRepository;
import app.accountupdate.UpdateLegalResidenceBlock;
import app.sdk.LoadingDialog;


import org.melvirio.virtualcare.mainactivity.MainActivity;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class LegalResidenceConfirmListener implements DialogInterface.OnClickListener {
    public final app.model.State newState;
    public final MainActivity owner;

    public LegalResidenceConfirmListener(app.model.State state, MainActivity mainActivityDialogOwner) {
        this.newState = state;
        this.owner = mainActivityDialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity mainActivity = owner;
        app.model.State state = newState;
        LoadingDialog.showLoading(mainActivity.eventHelper, false, 1);
        ((ToggleFlag) mainActivity.lazyService.getValue()).setEnabled(false);
        MainViewModel viewModel = mainActivity.getViewModel();
        // The repository, context and state are read into locals, so the lambda captures those
        // values rather than the activity.
        UpdateAccountInfoRepository repository = viewModel.updateAccountInfoRepository;
        CoroutineContext context = viewModel.coroutineContext;
        // The update block starts when it is observed on the next line and is cancelled after 5000
        // ms without active observers.
        LiveData observerLiveData = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(context, 5000L, (scope, cont) -> new UpdateLegalResidenceBlock(repository, state).updateLegalResidence(scope, cont));
        observerLiveData.observe(mainActivity, new AccountUpdateObserver<>(mainActivity));
    }
}
