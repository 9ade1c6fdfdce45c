/*
 * Fills the practices Koin module with two definitions. PracticesViewModel is a factory built by
 * PracticesViewModelCreator and marked as a view model. PracticesRepository is a single built by
 * PracticesRepositoryCreator. The view model creator also resolves SdkBridge and
 * DispatcherProvider from the scope, so those must come from other loaded modules.
 */
package app.practices;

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

public final class PracticesModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PracticesModuleDefinition INSTANCE = new PracticesModuleDefinition();

    public PracticesModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Module moduleBuilder2 = moduleBuilder;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        PracticesViewModelCreator practicesViewModelCreator = PracticesViewModelCreator.INSTANCE;
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PracticesViewModel.class));
        beanDefinition.setDefinition(practicesViewModelCreator);
        beanDefinition.setKind(definitionKind);
        moduleBuilder2.declareDefinition(beanDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition);
        PracticesRepositoryCreator practicesRepositoryCreator = PracticesRepositoryCreator.INSTANCE;
        // Single rather than factory, so every resolver shares one repository, including its
        // practices list and practicesState, and a refreshPractice call reaches all of them.
        Kind definitionKind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PracticesRepository.class));
        beanDefinition2.setDefinition(practicesRepositoryCreator);
        beanDefinition2.setKind(definitionKind2);
        moduleBuilder2.declareDefinition(beanDefinition2, new Options(false, false));
        return Unit.INSTANCE;
    }
}
