package app.practices;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers how PracticesViewModel and PracticesRepository are created.
 */
public final class PracticesModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final PracticesModuleDefinition INSTANCE = new PracticesModuleDefinition();

    public PracticesModuleDefinition() {
        super(1);
    }

    @Override // l0.q.b.l
    public l0.k d(g.b.b.k.a moduleBuilder) {
        g.b.b.k.a moduleBuilder2 = moduleBuilder;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        PracticesViewModelCreator practicesViewModelCreator = PracticesViewModelCreator.INSTANCE;
        // The view model uses kind Factory and is also flagged with setIsViewModel.
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PracticesViewModel.class));
        beanDefinition.c(practicesViewModelCreator);
        beanDefinition.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder2, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        PracticesRepositoryCreator practicesRepositoryCreator = PracticesRepositoryCreator.INSTANCE;
        // The repository uses kind Single and is added without the view-model flag.
        g.b.b.g.b definitionKind2 = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PracticesRepository.class));
        beanDefinition2.c(practicesRepositoryCreator);
        beanDefinition2.d(definitionKind2);
        moduleBuilder2.a(beanDefinition2, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
