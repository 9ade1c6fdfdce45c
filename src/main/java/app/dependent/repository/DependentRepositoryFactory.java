package app.dependent.repository;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * @see DependentModule
 */
public final class DependentRepositoryFactory extends Lambda implements Function2<g.b.b.o.a, g.b.b.l.a, DependentManagerRepository> {
    /**
     * Single shared instance; each invoke builds a new repository from values taken from scope.
     */
    public static final DependentRepositoryFactory INSTANCE = new DependentRepositoryFactory();

    public DependentRepositoryFactory() {
        // Arity 2 matches Function2.
        super(2);
    }

    @Override
    public DependentManagerRepository invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new DependentManagerRepository((SdkBridge) scope.c(Reflection.a(SdkBridge.class), null, null),
                (ValvaTraRepository) scope.c(Reflection.a(ValvaTraRepository.class), null, null));
    }
}
