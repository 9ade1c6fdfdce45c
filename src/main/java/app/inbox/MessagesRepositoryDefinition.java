/*
 * Koin definition function that builds MessagesRepository from the SdkBridge resolved by class
 * from the scope. InboxModule declares it as a single, so its result is created once per container
 * and shared.
 */
package app.inbox;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MessagesRepositoryDefinition extends Lambda<MessagesRepository> implements Function2<Scope, DefinitionParameters, MessagesRepository> {
    public static final MessagesRepositoryDefinition INSTANCE = new MessagesRepositoryDefinition();

    public MessagesRepositoryDefinition() {
        super(2);
    }

    @Override  // kotlin.jvm.functions.Function2
    public MessagesRepository invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new MessagesRepository((SdkBridge)scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
