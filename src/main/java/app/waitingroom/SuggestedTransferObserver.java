/*
 * Presents a suggested provider transfer: it dismisses the loading dialog, wraps the transfer's
 * provider in a ProviderItem and opens SuggestedTransferBottomSheet with the current provider's
 * name, with the fragment set as the sheet's listener.
 */
package app.waitingroom;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;
import app.waitingroom.sheet.SuggestedTransferBottomSheet;
import app.providers.ProviderItem;

public final class SuggestedTransferObserver<T> implements Observer<T> {
    public final WaitingRoomFragment fragment;

    @Override
    public final void onChanged(T t) {
        app.visit.ProviderTransfer providerTransfer = (app.visit.ProviderTransfer) t;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        WaitingRoomFragment waitingRoomFragment = this.fragment;
        int state = WaitingRoomFragment.sharedState;
        // getProvidersModel throws unless a ProviderChoice is stored, so this observer needs a
        // provider already selected.
        String currentProviderName = waitingRoomFragment.getViewModel().getProvidersModel().name;
        Intrinsics.checkNotNullExpressionValue(providerTransfer, "visitTransfer");
        app.model.provider.ProviderDetails provider = providerTransfer.getProvider();
        Intrinsics.checkNotNullExpressionValue(provider, "visitTransfer.provider");
        ProviderItem providerItem = new ProviderItem(provider, null, false, 6);
        WaitingRoomFragment listener = this.fragment;
        Intrinsics.checkNotNullParameter(currentProviderName, "currentProviderName");
        Intrinsics.checkNotNullParameter(providerItem, "providersModel");
        SuggestedTransferBottomSheet suggestedTransferBottomSheet = new SuggestedTransferBottomSheet();
        // The sheet's fields are assigned directly before show, so they are in place when it is
        // shown on the parent fragment manager under the "SuggestedTransferBottomSheet" tag.
        suggestedTransferBottomSheet.listener = listener;
        suggestedTransferBottomSheet.providersModel = providerItem;
        suggestedTransferBottomSheet.currentProviderName = currentProviderName;
        suggestedTransferBottomSheet.show(this.fragment.getParentFragmentManager(), "SuggestedTransferBottomSheet");
    }

    public SuggestedTransferObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }
}
