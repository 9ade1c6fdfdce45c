package valrato;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Configures the module with one definition for StartupViewModel, produced by
 * StartupViewModelFactory.
 */
public final class ViewModelModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override // l0.q.b.l
    public Object d(Object receiver) {
        g.b.b.k.a moduleBuilder = (g.b.b.k.a) receiver;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        StartupViewModelFactory startupViewModelFactory = StartupViewModelFactory.INSTANCE;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(StartupViewModel.class));
        beanDefinition.c(startupViewModelFactory);
        // Kind Factory, unlike the Single entries in LoginModuleDefinition.
        beanDefinition.d(g.b.b.g.b.Factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
        // Runs after G has added the definition and marks that same beanDefinition object.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return l0.k.a;
    }
}
