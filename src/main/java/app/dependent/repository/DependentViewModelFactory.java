/*
 * Koin build lambda for the view model. It resolves DependentManagerRepository and
 * DispatcherProvider from the scope and ignores definition parameters. Because the module declares
 * the view model a factory, each request gets a new view model, built around the same single
 * repository.
 */
package app.dependent.repository;

import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see DependentModule
 */
public final class DependentViewModelFactory extends Lambda<DependentViewModel> implements Function2<Scope, DefinitionParameters, DependentViewModel> {
    public static final DependentViewModelFactory INSTANCE = new DependentViewModelFactory();

    public DependentViewModelFactory() {
        super(2);
    }

    @Override
    public DependentViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new DependentViewModel((DependentManagerRepository) scope.get(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
