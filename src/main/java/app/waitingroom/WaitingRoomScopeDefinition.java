package app.waitingroom;

import g.b.c.a;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Adds the WaitingRoomRepository definition, built by SessionViewModelDefinition, to the waiting
 * room scope.
 */
public final class WaitingRoomScopeDefinition extends l0.q.c.k implements l0.q.b.l<a, l0.k> {
    public static final WaitingRoomScopeDefinition INSTANCE = new WaitingRoomScopeDefinition();

    public WaitingRoomScopeDefinition() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        try {
            a scopeDsl = (a) o;
            Intrinsics.checkNotNullParameter(scopeDsl, "$receiver");
            SessionViewModelDefinition sessionViewModelDefinition = SessionViewModelDefinition.instance;
            g.b.b.m.a qualifier = scopeDsl.b;
            g.b.b.g.b definitionKind = g.b.b.g.b.Scoped;
            g.b.b.g.a bd = new g.b.b.g.a<>(null, qualifier, Reflection.getOrCreateKotlinClass(WaitingRoomRepository.class));
            bd.c(sessionViewModelDefinition);
            bd.d(definitionKind);
            Intrinsics.checkParameterIsNotNull(bd, "definition");
            g.b.b.g.c options = bd.d_4;
            options.a_4 = false;
            options.b = false;
            // Registering the same definition a second time in this scope throws instead of
            // replacing the first.
            if (!scopeDsl.a_4.contains(bd)) {
                scopeDsl.a_4.add(bd);
                return l0.k.a;
            }
            throw new g.b.b.h.b("Can't add definition " + bd + " for scope " + scopeDsl.b + " as it already exists");
        } catch (Throwable thrown) {
            // Any throwable, including the duplicate-definition error, passes through unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
