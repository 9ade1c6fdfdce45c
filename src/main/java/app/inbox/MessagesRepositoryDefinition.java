package app.inbox;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creation function for MessagesRepository. The SdkBridge is requested from scope with its Kotlin
 * class and two null arguments. A binding of another type fails the cast with ClassCastException.
 */
public final class MessagesRepositoryDefinition extends Lambda implements Function2<g.b.b.o.a, g.b.b.l.a, MessagesRepository> {
    public static final MessagesRepositoryDefinition INSTANCE = new MessagesRepositoryDefinition();

    public MessagesRepositoryDefinition() {
        super(2);
    }

    @Override  // kotlin.jvm.functions.Function2
    public MessagesRepository invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new MessagesRepository((SdkBridge)scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
