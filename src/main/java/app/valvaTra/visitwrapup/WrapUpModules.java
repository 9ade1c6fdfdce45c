package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Reflection;

public final class WrapUpModules {

    /**
     * Module that holds the wrap-up view model and repository bindings declared by
     * WrapUpModuleDefinition.
     */
    public static final g.b.b.k.a wrapUpModule = AppExtensionsKt.createModule(false, false, WrapUpModuleDefinition.INSTANCE, 3);

    // Declares the wrap-up view model and repository factories
    public static final class WrapUpModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
        public static final WrapUpModuleDefinition INSTANCE = new WrapUpModuleDefinition();

        public WrapUpModuleDefinition() {
            super(1);
        }

        @Override
        final public Object d(Object obj) {
            g.b.b.k.a module = (g.b.b.k.a) obj;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            WrapUpViewModelCreator viewModelCreator = WrapUpViewModelCreator.INSTANCE;
            // Both definitions use the Factory kind, so each resolution builds a new instance.
            // Repository state such as visitSummary lives on the instance held by the view model.
            g.b.b.g.b kind = g.b.b.g.b.Factory;
            g.b.b.g.a viewModelDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(WrapUpViewModel.class));
            viewModelDefinition.c(viewModelCreator);
            viewModelDefinition.d(kind);
            h0.d.a.a.a.G(false, false, 1, module, viewModelDefinition);
            // Only the view-model definition gets this flag; the repository stays a plain factory.
            AppExtensionsKt.setIsViewModel(viewModelDefinition);
            WrapUpRepositoryCreator repositoryCreator = WrapUpRepositoryCreator.INSTANCE;
            g.b.b.g.a repositoryDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(WrapUpRepository.class));
            repositoryDefinition.c(repositoryCreator);
            repositoryDefinition.d(kind);
            h0.d.a.a.a.G(false, false, 1, module, repositoryDefinition);
            return l0.k.a;
        }
    }
}
