/*
 * Declares the medications feature's Koin definitions on a module builder: MedicationsViewModel,
 * MedicationSearchViewModel and MedicationsRepository. Each entry wraps its definition function in
 * a BeanDefinition keyed by the Kotlin class, sets its kind and declares it on the builder with
 * Options(false, false). The two view model entries are then flagged through setIsViewModel.
 * MedicationsModule hands INSTANCE to createModule.
 */
package app.medications;

import app.valvaTra.AppExtensionsKt;
import g.a.a.b.medicationsearch.MedicationSearchViewModel;
import app.medications.ui.MedicationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class MedicationsModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final MedicationsModuleDefinition INSTANCE = new MedicationsModuleDefinition();

    public MedicationsModuleDefinition() {
        super(1);
    }

    // The view models are created anew on each request, the repository is shared.
    @Override
    public Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        MedicationsViewModelDefinition medicationsViewModelDefinition = MedicationsViewModelDefinition.INSTANCE;
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MedicationsViewModel.class));
        beanDefinition.setDefinition(medicationsViewModelDefinition);
        beanDefinition.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // setIsViewModel is applied after declareDefinition, to the same BeanDefinition object
        // that was just declared; the repository entry below gets no such flag.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        MedicationsDataSourceDefinition medicationsDataSourceDefinition = MedicationsDataSourceDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MedicationSearchViewModel.class));
        beanDefinition2.setDefinition(medicationsDataSourceDefinition);
        beanDefinition2.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition2, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        MedicationsRepositoryDefinition medicationsRepositoryDefinition = MedicationsRepositoryDefinition.INSTANCE;
        // Because of this kind, both view model definitions resolve the same MedicationsRepository
        // object, so its medications list is the one both of them see.
        Kind definitionKind2 = Kind.Single;
        BeanDefinition beanDefinition3 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MedicationsRepository.class));
        beanDefinition3.setDefinition(medicationsRepositoryDefinition);
        beanDefinition3.setKind(definitionKind2);
        moduleBuilder.declareDefinition(beanDefinition3, new Options(false, false));
        return Unit.INSTANCE;
    }
}
