package app.about;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final ViewModelModuleDefinition definition = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    /**
     * Registers AwsdkViewModel with kind Factory, built by RepositoryViewModelFactory. The builder
     * and kind are set before the definition is added to the module and then flagged as a view
     * model.
     */
    @Override // l0.q.b.l
    public final l0.k d(g.b.b.k.a moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        RepositoryViewModelFactory repositoryViewModelFactory = RepositoryViewModelFactory.instance;
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a(null, null, Reflection.getOrCreateKotlinClass(AwsdkViewModel.class));
        beanDefinition.c(repositoryViewModelFactory);
        beanDefinition.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return l0.k.a;
    }
}
