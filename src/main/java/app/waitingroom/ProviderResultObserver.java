/*
 * Reacts to a provider lookup result for the waiting room fragment. After the loading dialog is
 * closed, a success opens a FakeTransferBottomSheet that compares the current provider with the
 * returned one and reports back to the fragment. A failure instead shows an alert saying the
 * provider is unavailable, whose positive button offers choosing another provider.
 */
package app.waitingroom;

import app.util.KotlinResults;
import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import app.providers.ProviderItem;
import app.valvaTra.AppExtensionsKt;
import app.waitingroom.sheet.FakeTransferBottomSheet;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class ProviderResultObserver<T> implements Observer<Result<? extends ProviderItem>> {
    public ProviderResultObserver(WaitingRoomFragment waitingRoomFragment) {
        this.waitingRoomFragment = waitingRoomFragment;
    }

    @Override
    public final void onChanged(Result<? extends ProviderItem> it) {
        AppExtensionsKt.dismissLoadingDialog(this.waitingRoomFragment);
        Object result = KotlinResults.unbox(it);
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception == null) {
            // With no exception, the unboxed value is the provider returned by the lookup.
            ProviderItem providersModel = (ProviderItem) result;
            WaitingRoomFragment fragment = this.waitingRoomFragment;
            int i = WaitingRoomFragment.defaultIndex;
            // Name of the provider the view model currently holds; it becomes the first argument
            // of the sheet's message.
            String currentProviderName = fragment.getViewModel().getProvidersModel().getName();
            FakeTransferBottomSheet sheet = new FakeTransferBottomSheet();
            WaitingRoomFragment waitingRoomFragment = this.waitingRoomFragment;
            Intrinsics.checkNotNullParameter(currentProviderName, "currentProviderName");
            Intrinsics.checkNotNullParameter(providersModel, "providersModel");
            // All three fields must be set before show, because the sheet's onViewCreated throws
            // if providersModel or currentProviderName is still unset.
            sheet.listener = waitingRoomFragment;
            sheet.providersModel = providersModel;
            sheet.currentProviderName = currentProviderName;
            // The sheet is added to the parent fragment manager under the tag
            // "DeclineAndTransferBottomSheet".
            sheet.show(this.waitingRoomFragment.getParentFragmentManager(), "DeclineAndTransferBottomSheet");
            return;
        }
        // Any failure takes this path, whatever its exception type; the button's listener is
        // handed this observer.
        new AlertDialog.Builder(this.waitingRoomFragment.getContext()).setMessage((CharSequence) this.waitingRoomFragment.getString(R.string.yourProviderIsUnavailable)).setPositiveButton((CharSequence) this.waitingRoomFragment.getString(R.string.selectAnotherProvider), new DialogRetryListener(this)).create().show();
    }

    public final WaitingRoomFragment waitingRoomFragment;
}
