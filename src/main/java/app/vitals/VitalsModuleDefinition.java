/*
 * Registers the vitals dependencies in a Koin module when VitalsModule builds it. VitalsRepository
 * is declared as a single instance created by VitalsRepositoryDefinition. VitalsViewModel is
 * declared as a factory created by VitalsViewModelDefinition and then flagged as a view model.
 * Both declarations use no name or scope qualifier and options that are both false.
 */
package app.vitals;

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

public final class VitalsModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Shared stateless instance, passed to createModule in VitalsModule.
     */
    public static final VitalsModuleDefinition INSTANCE = new VitalsModuleDefinition();

    public VitalsModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module p1) {
        Module receiver = p1;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        VitalsRepositoryDefinition repositoryDefinition = VitalsRepositoryDefinition.INSTANCE;
        // Single kind makes the container hand out one shared repository instead of building one
        // per request.
        Kind kind = Kind.Single;
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VitalsRepository.class));
        definition.setDefinition(repositoryDefinition);
        definition.setKind(kind);
        receiver.declareDefinition(definition, new Options(false, false));

        VitalsViewModelDefinition viewModelDefinition = VitalsViewModelDefinition.INSTANCE;
        // Factory kind makes the container call VitalsViewModelDefinition again for each request,
        // so every request gets a new view model.
        Kind factoryKind = Kind.Factory;
        BeanDefinition factoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VitalsViewModel.class));
        factoryDefinition.setDefinition(viewModelDefinition);
        factoryDefinition.setKind(factoryKind);
        receiver.declareDefinition(factoryDefinition, new Options(false, false));
        // Flags the factory definition through setIsViewModel after it has been declared on the
        // module.
        AppExtensionsKt.setIsViewModel(factoryDefinition);
        return Unit.INSTANCE;
    }
}
