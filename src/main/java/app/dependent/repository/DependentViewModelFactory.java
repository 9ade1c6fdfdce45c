package app.dependent.repository;

import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * @see DependentModule
 */
public final class DependentViewModelFactory extends Lambda implements Function2<g.b.b.o.a, g.b.b.l.a, DependentViewModel> {
    /**
     * Single shared instance; it holds no state, so every invoke builds a fresh view model.
     */
    public static final DependentViewModelFactory INSTANCE = new DependentViewModelFactory();

    public DependentViewModelFactory() {
        // Arity 2 matches Function2.
        super(2);
    }

    @Override
    public DependentViewModel invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new DependentViewModel((DependentManagerRepository) scope.c(Reflection.a(DependentManagerRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.a(DispatcherProvider.class), null, null));
    }
}
