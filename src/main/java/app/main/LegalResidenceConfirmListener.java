package app.main;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import app.disclaimer.ToggleFlag;
import app.accountupdate.UpdateAccountInfoRepository;
import app.accountupdate.UpdateLegalResidenceBlock;
import app.sdk.LoadingDialog;


import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.mainactivity.MainActivityDialogOwner;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Confirms a legal residence change. It closes the dialog, shows loading, disables the toggle and
 * saves the new state; AccountUpdateObserver restores the UI when done.
 */
public final class LegalResidenceConfirmListener implements DialogInterface.OnClickListener {
    public final app.model.State newState;
    public final MainActivityDialogOwner owner;

    public LegalResidenceConfirmListener(app.model.State state, MainActivityDialogOwner mainActivityDialogOwner) {
        this.newState = state;
        this.owner = mainActivityDialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity mainActivity = owner.this$0;
        app.model.State state = newState;
        LoadingDialog.showLoading(mainActivity.eventHelper, false, 1);
        ((ToggleFlag) mainActivity.lazyService.getValue()).setEnabled(false);
        MainViewModel viewModel = mainActivity.getViewModel();
        UpdateAccountInfoRepository repository = viewModel.updateAccountInfoRepository;
        CoroutineContext context = viewModel.coroutineContext;
        LiveData observerLiveData = CoroutineLiveDataKt.liveData(context, 5000L, new UpdateLegalResidenceBlock(repository, state, null));
        // The activity is the lifecycle owner, so results stop being delivered once the activity
        // is destroyed.
        observerLiveData.observe(mainActivity, new AccountUpdateObserver<>(mainActivity));
    }
}
