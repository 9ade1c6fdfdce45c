/*
 * Builds the Koin module for the wrap-up feature by handing WrapUpModuleDefinition to
 * createModule. Invoking that definition on a Module registers two factory definitions, one for
 * WrapUpViewModel and one for WrapUpRepository, each backed by its creator singleton. The view
 * model creator resolves WrapUpRepository through the same container, so this module supplies that
 * dependency itself.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class WrapUpModules {

    /**
     * Held as a static, so every reader shares the same Module instance.
     */
    public static final Module wrapUpModule = AppExtensionsKt.createModule(false, false, WrapUpModuleDefinition.INSTANCE);

    // Declares the wrap-up view model and repository factories
    public static final class WrapUpModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final WrapUpModuleDefinition INSTANCE = new WrapUpModuleDefinition();

        public WrapUpModuleDefinition() {
            // Arity 1: the lambda takes the Module receiver as its only argument.
            super(1);
        }

        @Override
        final public Unit invoke(Module obj) {
            Module module = (Module) obj;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            WrapUpViewModelCreator viewModelCreator = WrapUpViewModelCreator.INSTANCE;
            // Factory kind means Koin calls the creator on every lookup instead of caching one
            // instance, and both definitions below use this kind.
            Kind kind = Kind.Factory;
            BeanDefinition viewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WrapUpViewModel.class));
            viewModelDefinition.setDefinition(viewModelCreator);
            viewModelDefinition.setKind(kind);
            module.declareDefinition(viewModelDefinition, new Options(false, false));
            // Only the view model definition gets this mark; the repository definition is declared
            // without it.
            AppExtensionsKt.setIsViewModel(viewModelDefinition);
            WrapUpRepositoryCreator repositoryCreator = WrapUpRepositoryCreator.INSTANCE;
            BeanDefinition repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WrapUpRepository.class));
            repositoryDefinition.setDefinition(repositoryCreator);
            repositoryDefinition.setKind(kind);
            module.declareDefinition(repositoryDefinition, new Options(false, false));
            return Unit.INSTANCE;
        }
    }
}
