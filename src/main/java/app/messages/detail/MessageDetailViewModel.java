/*
 * Keeps a messages repository and a coroutine context for the message detail screen.
 */
package app.messages.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.inbox.MessagesRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;

public final class MessageDetailViewModel extends ViewModel {
    public CoroutineContext coroutineContext;
    public final MessagesRepository messagesRepository;

    public MessageDetailViewModel(MessagesRepository messagesRepository2, DispatcherProvider dispatcherProvider) {
        this.messagesRepository = messagesRepository2;
        // the scope's context combined with the provider's dispatcher
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}
