/*
 * Koin definition function that creates a MessagesViewModel with the MessagesRepository and
 * DispatcherProvider resolved by class from the scope. InboxModule registers it as a factory, so
 * each injection gets a new view model, all of them wired to the one repository declared as a
 * single.
 */
package app.inbox;

import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MessagesViewModelDefinition extends Lambda<MessagesViewModel> implements Function2<Scope, DefinitionParameters, MessagesViewModel> {
    public static final MessagesViewModelDefinition INSTANCE = new MessagesViewModelDefinition();

    public MessagesViewModelDefinition() {
        super(2);
    }

    @Override  // kotlin.jvm.functions.Function2
    public MessagesViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new MessagesViewModel((MessagesRepository)scope.get(Reflection.getOrCreateKotlinClass(MessagesRepository.class), null, null), (DispatcherProvider)scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
