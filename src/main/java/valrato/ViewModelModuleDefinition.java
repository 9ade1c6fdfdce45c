/*
 * Fills a Koin module with one definition: a Factory for StartupViewModel, built by
 * StartupViewModelFactory and then flagged as a view model. The steps run in a fixed order: create
 * the definition, attach the builder, set the kind, declare it, then mark it.
 */
package valrato;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import kotlin.Unit;

public final class ViewModelModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module receiver) {
        Module moduleBuilder = (Module) receiver;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        StartupViewModelFactory startupViewModelFactory = StartupViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(StartupViewModel.class));
        beanDefinition.setDefinition(startupViewModelFactory);
        // Factory means each request calls StartupViewModelFactory and returns a new
        // StartupViewModel.
        beanDefinition.setKind(Kind.Factory);
        // Options(false, false) means the definition is not created at start and does not override
        // an existing definition.
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // Runs after declareDefinition has added the definition and marks that same beanDefinition object.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return Unit.INSTANCE;
    }
}
