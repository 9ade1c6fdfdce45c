/*
 * Gives the chat UI the repository and its LiveData, and builds the coroutine context used for
 * send requests. That context is the view model scope's context with its dispatcher replaced by
 * the provider's main dispatcher. Work started in it therefore stays tied to the view model
 * scope's job.
 */
package app.chat.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class ChatViewModel extends ViewModel {
    public final ChatRepository chatRepository;
    public final LiveData chatItemsLiveData;
    public CoroutineContext coroutineContext;

    public ChatViewModel(ChatRepository chatRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.chatRepository = chatRepository;
        // The same LiveData object as the repository's, so the repository's posts reach observers
        // of the view model.
        this.chatItemsLiveData = this.chatRepository.chatItemsLiveData;
        // Adding a dispatcher with plus replaces the dispatcher already in the scope's context.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

}
