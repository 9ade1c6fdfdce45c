/*
 * Fills a Koin module with a single definition: MainViewModel, built by ViewModelFactory. The kind
 * is Factory, so each resolution runs the factory and yields a new MainViewModel rather than a
 * shared single instance. The definition is declared in the module first and then passed to
 * AppExtensionsKt.setIsViewModel.
 */
package app.main;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import kotlin.Unit;

public final class AppModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    @Override
    public Unit invoke(Module $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");

        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;

        definition.setDefinition(viewModelFactory);
        Kind kind = Kind.Factory;
        definition.setKind(kind);

        $receiver.declareDefinition(definition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(definition);

        return Unit.INSTANCE;
    }

    public AppModuleDefinition() {
        // Arity 1 matches Function1, whose single argument is the module receiver.
        super(1);
    }
}
