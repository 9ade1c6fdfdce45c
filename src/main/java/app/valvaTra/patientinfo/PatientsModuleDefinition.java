/*
 * Supplies the body of the patient screen's Koin module: given a Module, it declares two bean
 * definitions on it and returns Unit.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.AppExtensionsKt;
import app.scheduling.AwsdkRepositoryHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import kotlin.Unit;

public final class PatientsModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * A single stateless instance, handed to createModule by PatientsModule.
     */
    public static final PatientsModuleDefinition INSTANCE = new PatientsModuleDefinition();

    public PatientsModuleDefinition() {
        // Arity 1 matches Function1, because invoke takes only the module.
        super(1);
    }

    // Registers the view model as a factory and the scheduling repository as a single
    @Override
    public Unit invoke(Module obj) {
        Module moduleBuilder2 = (Module) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        PatientsViewModelDefinition pVar = PatientsViewModelDefinition.INSTANCE;
        // Factory kind makes Koin run PatientsViewModelDefinition on every request instead of
        // reusing one view model.
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PatientsViewModel.class));
        beanDefinition.setDefinition(pVar);
        beanDefinition.setKind(definitionKind);
        moduleBuilder2.declareDefinition(beanDefinition, new Options(false, false));
        // This flags the same definition object that was declared just above.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        SchedulingRepositoryDefinition pVar2 = SchedulingRepositoryDefinition.INSTANCE;
        // Single kind means one AwsdkRepositoryHolder is built by SchedulingRepositoryDefinition
        // and then reused, so repeated lookups share that holder.
        Kind definitionKind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AwsdkRepositoryHolder.class));
        beanDefinition2.setDefinition(pVar2);
        beanDefinition2.setKind(definitionKind2);
        moduleBuilder2.declareDefinition(beanDefinition2, new Options(false, false));
        return Unit.INSTANCE;
    }
}
