/*
 * Handles the cancel-visit button in the waiting room. It first asks for confirmation in an alert
 * dialog. On yes, it shows a loading dialog, disables the fragment's service and starts the cancel
 * call on the view model's coroutine context. The result arrives through a LiveData that
 * CancelVisitObserver watches on the fragment's view lifecycle; that observer dismisses the
 * loading dialog and enables the service again.
 */
package app.waitingroom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;

import java.util.Objects;

import app.valvaTra.AppExtensionsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class CancelVisitClickListener implements View.OnClickListener {
    public final WaitingRoomFragment fragment;

    public CancelVisitClickListener(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
        builder.setMessage(this.fragment.getString(R.string.areYouSureYouWantToCancelYourVisit));
        // A null listener means the no button only closes the dialog, with no other action.
        builder.setNegativeButton(this.fragment.getString(android.R.string.no), null);
        builder.setPositiveButton(this.fragment.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The confirmation dialog is closed before the loading dialog appears.
                dialogInterface.dismiss();
                WaitingRoomFragment fragment = CancelVisitClickListener.this.fragment;
                Objects.requireNonNull(fragment);
                AppExtensionsKt.showLoadingDialog(fragment, false);
                // The service stays disabled until CancelVisitObserver enables it again once a
                // result arrives.
                fragment.getService().setEnabled(false);
                WaitingRoomViewModel viewModel = fragment.getViewModel();
                WaitingRoomRepository repository = viewModel.waitingRoomRepository;
                // The visit record is read at the moment yes is pressed, not when the listener is
                // built.
                app.visit.VisitDetails visit = viewModel.valvaTraRepository.getVisitRecord();
                CoroutineContext coroutineContext = viewModel.coroutineContext;
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(visit, "visit");
                // The liveData builder below runs the cancel while it has an active observer. With
                // the 5000 ms timeout, the block is cancelled if it has no active observer for
                // that long.
                Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
                // Cancels the visit in the background and reports the result to the fragment.
                CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> CancelVisitKt.cancelVisit(repository, scope, visit, cont))
                        .observe(fragment.getViewLifecycleOwner(), new CancelVisitObserver<>(fragment));
            }
        });
        builder.create().show();
    }
}
