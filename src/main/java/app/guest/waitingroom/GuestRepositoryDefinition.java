/*
 * Adds the repository definition to a Koin scope set. It builds a scoped GuestRepository
 * definition under the scope set's qualifier, with instances produced by GuestRepositoryFactory.
 * It refuses to add an equal definition twice.
 */
package app.guest.waitingroom;

import app.util.GuestRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.dsl.ScopeSet;

public final class GuestRepositoryDefinition extends Lambda<Unit> implements Function1<ScopeSet, Unit> {
    public static final GuestRepositoryDefinition INSTANCE = new GuestRepositoryDefinition();

    @Override
    public Unit invoke(ScopeSet scopeSet) {
        GuestRepositoryFactory factory = GuestRepositoryFactory.INSTANCE;
        Kind kind = Kind.Scoped;
        // Carrying the scope set's qualifier ties the definition to that scope, so Koin keeps one
        // repository per scope instance instead of one per lookup.
        BeanDefinition definition = new BeanDefinition<>(null, scopeSet.getQualifier(), Reflection.getOrCreateKotlinClass(GuestRepository.class));
        definition.setDefinition(factory);
        definition.setKind(kind);
        Options options = definition.getOptions();
        // Created lazily on first lookup, and flagged so it may not replace an existing entry.
        options.setCreatedAtStart(false);
        options.setOverride(false);
        // The duplicate test relies on BeanDefinition equality. Applying this lambda twice to the
        // same scope set throws DefinitionOverrideException instead of adding a second copy.
        if (scopeSet.getDefinitions().contains(definition)) {
            // sneakyThrow throws on its own, so the outer throw is never reached; it only lets
            // this branch end without a return value.
            throw sneakyThrow(new DefinitionOverrideException("Can't add definition " + definition + " for scope " + scopeSet.getQualifier() + " as it already exists"));
        } else {
            scopeSet.getDefinitions().add(definition);

            return Unit.INSTANCE;
        }
    }

    public GuestRepositoryDefinition() {
        super(1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the exception passed in propagates unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
