package app.guest.waitingroom;

import app.util.GuestRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Adds the GuestRepository definition, with the Scoped kind and GuestRepositoryFactory, to the
 * scope set it receives.
 */
public final class GuestRepositoryDefinition extends Lambda<Unit> implements Function1<g.b.c.a, Unit> {
    public static final GuestRepositoryDefinition INSTANCE = new GuestRepositoryDefinition();

    @Override
    public Unit invoke(g.b.c.a scopeSet) {
        GuestRepositoryFactory factory = GuestRepositoryFactory.INSTANCE;
        g.b.b.g.b kind = g.b.b.g.b.Scoped;
        g.b.b.g.a definition = new g.b.b.g.a<>(null, scopeSet.b, Reflection.getOrCreateKotlinClass(GuestRepository.class));
        definition.c(factory);
        definition.d(kind);
        g.b.b.g.c options = definition.d_4;
        options.a_4 = false;
        options.b = false;
        // Adding an equal definition twice to one scope throws rather than replacing the existing
        // one.
        if (scopeSet.a_4.contains(definition)) {
            throw sneakyThrow(new g.b.b.h.b("Can't add definition " + definition + " for scope " + scopeSet.b + " as it already exists"));
        } else {
            scopeSet.a_4.add(definition);

            return Unit.INSTANCE;
        }
    }

    public GuestRepositoryDefinition() {
        super(1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
