/*
 * Module-builder function that tells Koin how to create AwsdkViewModel: RepositoryViewModelFactory
 * supplies the instances, kind Factory gives a new one for every request, and the definition is
 * then flagged as a view model.
 */
package app.about;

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

public final class ViewModelModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModelModuleDefinition definition = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        RepositoryViewModelFactory repositoryViewModelFactory = RepositoryViewModelFactory.instance;
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AwsdkViewModel.class));
        beanDefinition.setDefinition(repositoryViewModelFactory);
        beanDefinition.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // setIsViewModel acts on the same BeanDefinition object already handed to
        // declareDefinition, so the flag reaches the registered entry.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return Unit.INSTANCE;
    }
}
