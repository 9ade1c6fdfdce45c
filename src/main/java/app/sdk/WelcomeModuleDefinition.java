package app.sdk;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WelcomeModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final WelcomeModuleDefinition definition = new WelcomeModuleDefinition();

    public WelcomeModuleDefinition() {
        super(1);
    }

    /**
     * Registers WelcomeViewModel and WelcomeRepository with kind Factory, and FirstLaunchState
     * with kind Single. Only the view model is flagged with setIsViewModel. FirstLaunchState is
     * added directly through moduleBuilder2.a, not through the helper used for the other two.
     */
    @Override // l0.q.b.l
    public final l0.k d(g.b.b.k.a moduleBuilder) {
        g.b.b.k.a moduleBuilder2 = moduleBuilder;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        WelcomeViewModelFactory welcomeViewModelFactory = WelcomeViewModelFactory.INSTANCE;
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(WelcomeViewModel.class));
        beanDefinition.c(welcomeViewModelFactory);
        beanDefinition.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder2, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        WelcomeRepositoryFactory welcomeRepositoryFactory = WelcomeRepositoryFactory.INSTANCE;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(WelcomeRepository.class));
        beanDefinition2.c(welcomeRepositoryFactory);
        beanDefinition2.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder2, beanDefinition2);
        FirstLaunchStateFactory firstLaunchStateFactory = FirstLaunchStateFactory.INSTANCE;
        g.b.b.g.b definitionKind2 = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(FirstLaunchState.class));
        beanDefinition3.c(firstLaunchStateFactory);
        beanDefinition3.d(definitionKind2);
        moduleBuilder2.a(beanDefinition3, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
