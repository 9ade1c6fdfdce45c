/*
 * Module-builder function that declares the welcome flow's Koin definitions: WelcomeViewModel from
 * WelcomeViewModelFactory, WelcomeRepository from WelcomeRepositoryFactory and FirstLaunchState
 * from FirstLaunchStateFactory. Dependencies such as the view model's repository are looked up
 * when an instance is requested, not while this function runs.
 */
package app.sdk;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class WelcomeModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final WelcomeModuleDefinition definition = new WelcomeModuleDefinition();

    public WelcomeModuleDefinition() {
        super(1);
    }

    /**
     * Registers WelcomeViewModel and WelcomeRepository with kind Factory, and FirstLaunchState
     * with kind Single. Only the view model is flagged with setIsViewModel. FirstLaunchState is
     * added directly through moduleBuilder2.declareDefinition, like the other two.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module moduleBuilder) {
        Module moduleBuilder2 = moduleBuilder;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        WelcomeViewModelFactory welcomeViewModelFactory = WelcomeViewModelFactory.INSTANCE;
        // Kind.Factory makes Koin call the factory on every request, so each caller gets a new
        // WelcomeViewModel.
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WelcomeViewModel.class));
        beanDefinition.setDefinition(welcomeViewModelFactory);
        beanDefinition.setKind(definitionKind);
        moduleBuilder2.declareDefinition(beanDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition);
        WelcomeRepositoryFactory welcomeRepositoryFactory = WelcomeRepositoryFactory.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WelcomeRepository.class));
        beanDefinition2.setDefinition(welcomeRepositoryFactory);
        // definitionKind is reused here, so WelcomeRepository is also of kind Factory: each
        // WelcomeViewModel gets its own repository with its own launchUri field.
        beanDefinition2.setKind(definitionKind);
        moduleBuilder2.declareDefinition(beanDefinition2, new Options(false, false));
        FirstLaunchStateFactory firstLaunchStateFactory = FirstLaunchStateFactory.INSTANCE;
        // Kind.Single keeps one FirstLaunchState for the container, so the firstLaunch and
        // isInitialized flags are shared by every component that resolves it.
        Kind definitionKind2 = Kind.Single;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FirstLaunchState.class));
        beanDefinition3.setDefinition(firstLaunchStateFactory);
        beanDefinition3.setKind(definitionKind2);
        moduleBuilder2.declareDefinition(beanDefinition3, new Options(false, false));
        return Unit.INSTANCE;
    }
}
