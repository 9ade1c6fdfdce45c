/*
 * Koin creator for WrapUpViewModel: it resolves a ValvaTraRepository, a WrapUpRepository and a
 * DispatcherProvider from the given scope and passes them to the constructor, so each call yields
 * a new view model.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WrapUpViewModelCreator extends Lambda<WrapUpViewModel> implements Function2<Scope, DefinitionParameters, WrapUpViewModel> {
    public static final WrapUpViewModelCreator INSTANCE = new WrapUpViewModelCreator();

    @Override
    public WrapUpViewModel invoke(Scope receiver, DefinitionParameters parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in argument order. WrapUpRepository is registered as a factory, so every
        // view model gets a fresh repository and no visitSummary is shared between them.
        return new WrapUpViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (WrapUpRepository) scope.get(Reflection.getOrCreateKotlinClass(WrapUpRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }

    public WrapUpViewModelCreator() {
        // Arity 2, matching Function2's scope and parameters.
        super(2);
    }
}
