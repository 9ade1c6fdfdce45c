/*
 * Gives the waiting-room screen read-only views of WaitingRoomRepository's streams plus what it
 * needs from ValvaTraRepository. The LiveData fields are the repository's own objects typed as
 * LiveData, so they always carry the same values. coroutineContext combines viewModelScope's
 * context with the main dispatcher and is used when the phone-number request is launched.
 * getProvidersModel and hasNonNtnProvider both read the provider selection stored in
 * ValvaTraRepository.
 */
package app.waitingroom;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.ValvaTraRepository;
import app.providers.ProviderItem;
import app.providers.SpecialtyState;
import app.state.DispatcherProvider;

public final class WaitingRoomViewModel extends ViewModel {
    public final ValvaTraRepository valvaTraRepository;
    public final WaitingRoomRepository waitingRoomRepository;
    public CoroutineContext coroutineContext;
    public final LiveData<Result<Unit>> resultLiveData;
    public final LiveData<String> providerNameLiveData;
    public final LiveData<Integer> progressLiveData;
    public final LiveData<Intent> newIntentLiveData;
    public final LiveData<app.visit.ProviderTransfer> declineAndTransferLiveData;
    public final LiveData<app.visit.ProviderTransfer> suggestedTransferLiveData;
    public final LiveData<Unit> readyLiveData;
    public final LiveData<Unit> visitAssignedLiveData;
    public final LiveData<Unit> visitPreparedLiveData;
    public final LiveData<Result<Unit>> endResultLiveData;
    public final LiveData<Unit> declinedLiveData;
    public final boolean hasNonNtnProvider;

    /**
     * Wraps the stored provider in a ProviderItem; any selection other than a ProviderChoice, null
     * included, throws a bare Throwable unchecked, so callers should ask only once a provider is
     * chosen.
     */
    public final ProviderItem getProvidersModel() {
        SpecialtyState provider = this.valvaTraRepository.getProvider();
        if (provider instanceof SpecialtyState.ProviderChoice) {
            return new ProviderItem(((SpecialtyState.ProviderChoice) provider).provider, null, false, 6);
        }
        throw sneakyThrow(new Throwable());
    }

    // Lets the checked Throwable propagate without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public WaitingRoomViewModel(ValvaTraRepository valvaTraRepository, WaitingRoomRepository waitingRoomRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(waitingRoomRepository, "waitingRoomRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.waitingRoomRepository = waitingRoomRepository;
        // plus keeps viewModelScope's job in the context, so coroutines started as its children
        // are cancelled when the view model is cleared; the dispatcher comes from the injected
        // provider.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
        this.resultLiveData = waitingRoomRepository.resultLiveData;
        this.providerNameLiveData = waitingRoomRepository.providerNameLiveData;
        this.progressLiveData = waitingRoomRepository.progressLiveData;
        this.newIntentLiveData = waitingRoomRepository.newIntentLiveData;
        this.declineAndTransferLiveData = waitingRoomRepository.declineAndTransferLiveData;
        this.suggestedTransferLiveData = waitingRoomRepository.suggestedTransferLiveData;
        this.readyLiveData = waitingRoomRepository.readyLiveData;
        this.visitAssignedLiveData = waitingRoomRepository.visitAssignedLiveData;
        this.visitPreparedLiveData = waitingRoomRepository.visitPreparedLiveData;
        this.endResultLiveData = waitingRoomRepository.endResultLiveData;
        this.declinedLiveData = waitingRoomRepository.declinedLiveData;
        // hasNonNtnProvider is worked out once here: true only for a ProviderChoice whose
        // provider's isNTN() is false, false for any other selection; a provider stored later by
        // the repository does not change it.
        SpecialtyState provider = valvaTraRepository.getProvider();
        boolean isProviderChoice = provider instanceof SpecialtyState.ProviderChoice;
        SpecialtyState.ProviderChoice providerChoice = (SpecialtyState.ProviderChoice) (!isProviderChoice ? null : provider);
        this.hasNonNtnProvider = isProviderChoice && !(providerChoice != null ? providerChoice.provider.isNTN() : false);
    }
}
