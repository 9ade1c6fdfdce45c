package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.AppExtensionsKt;
import app.scheduling.AwsdkRepositoryHolder;

public final class PatientsModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
    public static final PatientsModuleDefinition INSTANCE = new PatientsModuleDefinition();

    public PatientsModuleDefinition() {
        super(1);
    }

    // Registers the view model as a factory and the scheduling repository as a single
    @Override
    public Object d(Object obj) {
        g.b.b.k.a moduleBuilder2 = (g.b.b.k.a) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        PatientsViewModelDefinition pVar = PatientsViewModelDefinition.INSTANCE;
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        // The definition function and kind are set before the bean is added to the module builder.
        // setIsViewModel then marks that same bean object.
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PatientsViewModel.class));
        beanDefinition.c(pVar);
        beanDefinition.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder2, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        SchedulingRepositoryDefinition pVar2 = SchedulingRepositoryDefinition.INSTANCE;
        g.b.b.g.b definitionKind2 = g.b.b.g.b.Single;
        // PatientsViewModelDefinition resolves AwsdkRepositoryHolder by class. This registration
        // supplies it within this module.
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AwsdkRepositoryHolder.class));
        beanDefinition2.c(pVar2);
        beanDefinition2.d(definitionKind2);
        moduleBuilder2.a(beanDefinition2, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
