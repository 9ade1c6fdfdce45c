/*
 * View model for the inbox list: it exposes the repository's inboxResult LiveData as messages and
 * asks the repository to reload through refresh. The field holds the repository's LiveData itself,
 * so observers of messages see every result the shared repository posts, including loads started
 * elsewhere.
 */
package app.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.messaging.ConversationThread;
import app.state.DispatcherProvider;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesViewModel extends ViewModel {
    public final MessagesRepository messagesRepository;
    public final LiveData<Result<ConversationThread>> messages;
    public CoroutineContext coroutineContext;

    public MessagesViewModel(MessagesRepository messagesRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.messagesRepository = messagesRepository;
        this.messages = messagesRepository.inboxResult;
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

    public static void refresh(MessagesViewModel messagesViewModel, boolean useCache, Integer num, Integer num2, Long l, int i) {
        // Bit 1 of the mask forces useCache to false: refresh(vm, true, null, null, null, 0) asks
        // for cached data, while the same call with mask 1 does not.
        boolean cached = (i & 1) != 0 ? false : useCache;
        int numMask = i & 2;
        int num2Mask = i & 4;
        int longMask = i & 8;
        messagesViewModel.messagesRepository.getInboxMessages(cached, null, null, null, ViewModelKt.getViewModelScope(messagesViewModel));
    }
}
