/*
 * Koin definition function that builds a MessageDetailViewModel from the container. invoke
 * resolves MessagesRepository and DispatcherProvider from the given scope by class, with no
 * qualifier. The definition parameters are only null-checked, so arguments supplied at injection
 * time have no effect.
 */
package app.inbox;

import app.messages.detail.MessageDetailViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MessageDetailViewModelDefinition extends Lambda<MessageDetailViewModel> implements Function2<Scope, DefinitionParameters, MessageDetailViewModel> {
    public static final MessageDetailViewModelDefinition INSTANCE = new MessageDetailViewModelDefinition();

    public MessageDetailViewModelDefinition() {
        super(2);
    }

    @Override  // kotlin.jvm.functions.Function2
    public MessageDetailViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // With the repository declared as a single in InboxModule, this view model shares its
        // repository with MessagesViewModel.
        return new MessageDetailViewModel((MessagesRepository)scope.get(Reflection.getOrCreateKotlinClass(MessagesRepository.class), null, null), (DispatcherProvider)scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
