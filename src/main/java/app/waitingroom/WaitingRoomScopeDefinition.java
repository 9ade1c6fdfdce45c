/*
 * Declares the contents of WaitingRoomScope: one Scoped WaitingRoomRepository definition, built by
 * SessionViewModelDefinition and tagged with the scope's qualifier. Scoped kind means each scope
 * instance builds the repository once and reuses it while that scope lives. The definition is
 * added to the scope set directly, and a duplicate raises DefinitionOverrideException.
 */
package app.waitingroom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.qualifier.Qualifier;
import org.koin.dsl.ScopeSet;

public final class WaitingRoomScopeDefinition extends Lambda<Unit> implements Function1<ScopeSet, Unit> {
    public static final WaitingRoomScopeDefinition INSTANCE = new WaitingRoomScopeDefinition();

    public WaitingRoomScopeDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(ScopeSet o) {
        try {
            ScopeSet scopeDsl = (ScopeSet) o;
            Intrinsics.checkNotNullParameter(scopeDsl, "$receiver");
            SessionViewModelDefinition sessionViewModelDefinition = SessionViewModelDefinition.instance;
            Qualifier qualifier = scopeDsl.getQualifier();
            Kind definitionKind = Kind.Scoped;
            // The scope's qualifier goes into the definition, which ties the bean to
            // WaitingRoomScope rather than to the root scope.
            BeanDefinition bd = new BeanDefinition<>(null, qualifier, Reflection.getOrCreateKotlinClass(WaitingRoomRepository.class));
            bd.setDefinition(sessionViewModelDefinition);
            bd.setKind(definitionKind);
            Intrinsics.checkParameterIsNotNull(bd, "definition");
            // The options are set on the definition itself: it is not created at start and cannot
            // override another definition.
            Options options = bd.getOptions();
            options.setCreatedAtStart(false);
            options.setOverride(false);
            // Duplicate detection relies on contains, so it depends on how BeanDefinition defines
            // equality.
            if (!scopeDsl.getDefinitions().contains(bd)) {
                scopeDsl.getDefinitions().add(bd);
                return Unit.INSTANCE;
            }
            throw new DefinitionOverrideException("Can't add definition " + bd + " for scope " + scopeDsl.getQualifier() + " as it already exists");
        } catch (Throwable thrown) {
            // Any throwable, including the override exception, passes through unchanged. rethrow
            // always throws, so its return value is never used.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
