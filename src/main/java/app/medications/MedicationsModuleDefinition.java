package app.medications;

import app.valvaTra.AppExtensionsKt;
import g.a.a.b.medicationsearch.MedicationSearchViewModel;
import app.medications.ui.MedicationsViewModel;
import outline.OutlineSupport;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MedicationsModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final MedicationsModuleDefinition INSTANCE = new MedicationsModuleDefinition();

    public MedicationsModuleDefinition() {
        super(1);
    }

    // The view models are created anew on each request, the repository is shared.
    @Override
    public l0.k d(g.b.b.k.a moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        MedicationsViewModelDefinition medicationsViewModelDefinition = MedicationsViewModelDefinition.INSTANCE;
        // Both view models below reuse this kind, so changing it changes both.
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(MedicationsViewModel.class));
        beanDefinition.c(medicationsViewModelDefinition);
        beanDefinition.d(definitionKind);
        OutlineSupport.declareDefinition(false, false, 1, moduleBuilder, beanDefinition);
        // The view model mark is applied after declaring; the search view model below follows the
        // same declare-then-mark order.
        AppExtensionsKt.markAsViewModel(beanDefinition);
        MedicationsDataSourceDefinition medicationsDataSourceDefinition = MedicationsDataSourceDefinition.INSTANCE;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(MedicationSearchViewModel.class));
        beanDefinition2.c(medicationsDataSourceDefinition);
        beanDefinition2.d(definitionKind);
        OutlineSupport.declareDefinition(false, false, 1, moduleBuilder, beanDefinition2);
        AppExtensionsKt.markAsViewModel(beanDefinition2);
        MedicationsRepositoryDefinition medicationsRepositoryDefinition = MedicationsRepositoryDefinition.INSTANCE;
        // The repository gets its own Single kind. It is added directly on the builder rather than
        // through declareDefinition, and it is never marked as a view model.
        g.b.b.g.b definitionKind2 = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(MedicationsRepository.class));
        beanDefinition3.c(medicationsRepositoryDefinition);
        beanDefinition3.d(definitionKind2);
        moduleBuilder.a(beanDefinition3, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
