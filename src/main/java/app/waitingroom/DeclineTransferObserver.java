/*
 * Reacts to a provider transfer offer. It dismisses the loading dialog and wraps the offered
 * provider in a ProviderItem. It then shows a DeclineAndTransferBottomSheet that carries both that
 * item and the name of the current provider. The fragment is set as the sheet's listener, so
 * choices made in the sheet go back to it.
 */
package app.waitingroom;

import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;
import app.waitingroom.sheet.DeclineAndTransferBottomSheet;
import app.providers.ProviderItem;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class DeclineTransferObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public DeclineTransferObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        app.visit.ProviderTransfer visitTransfer = (app.visit.ProviderTransfer) o;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        // The current provider name is read from the view model's providers model at the time the
        // offer arrives.
        String currentProviderName = this.fragment.getViewModel().getProvidersModel().name;
        Intrinsics.checkNotNullExpressionValue(visitTransfer, "visitTransfer");
        app.model.provider.ProviderDetails provider = visitTransfer.getProvider();
        Intrinsics.checkNotNullExpressionValue(provider, "visitTransfer.provider");
        ProviderItem providersModel = new ProviderItem(provider, null, false, 6);
        WaitingRoomFragment fragment = this.fragment;
        // These checks guard the values handed to the sheet; a null provider or name throws here,
        // before any sheet is built.
        Intrinsics.checkNotNullParameter(currentProviderName, "currentProviderName");
        Intrinsics.checkNotNullParameter(providersModel, "providersModel");
        DeclineAndTransferBottomSheet sheet = new DeclineAndTransferBottomSheet();
        sheet.listener = fragment;
        sheet.providersModel = providersModel;
        sheet.currentProviderName = currentProviderName;
        // The tag lets the fragment manager find the sheet by name later.
        sheet.show(this.fragment.getParentFragmentManager(), "DeclineAndTransferBottomSheet");
    }
}
