/*
 * Acts as the Koin builder for ChatViewModel, using the ChatRepository and DispatcherProvider
 * resolved in the calling scope. WaitingRoomModuleDefinition registers it with the Factory kind,
 * so each request gets a new view model.
 */
package app.waitingroom;

import app.chat.ui.ChatRepository;
import app.chat.ui.ChatViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VisitSummaryViewModelDefinition extends Lambda<ChatViewModel> implements Function2<Scope, DefinitionParameters, ChatViewModel> {
    public static final VisitSummaryViewModelDefinition instance = new VisitSummaryViewModelDefinition();

    public VisitSummaryViewModelDefinition() {
        super(2);
    }

    @Override
    public ChatViewModel invoke(Scope o, DefinitionParameters o1) {
        Scope scope = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ChatRepository comes from a Single definition, so every ChatViewModel built here shares
        // one repository.
        return new ChatViewModel((ChatRepository) scope.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
