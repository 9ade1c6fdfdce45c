package valrato;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Configures the module with one definition for StartupViewModel, produced by
 * StartupViewModelFactory.
 */
public final class ViewModelModuleDefinition extends k implements l<g.b.b.k.a, l0.k> {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override // l0.q.b.l
    public Object d(Object receiver) {
        g.b.b.k.a moduleBuilder = (g.b.b.k.a) receiver;
        j.e(moduleBuilder, "$receiver");
        StartupViewModelFactory startupViewModelFactory = StartupViewModelFactory.INSTANCE;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, s.a(StartupViewModel.class));
        beanDefinition.c(startupViewModelFactory);
        // Kind Factory, unlike the Single entries in LoginModuleDefinition.
        beanDefinition.d(g.b.b.g.b.Factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
        // Runs after G has added the definition and marks that same beanDefinition object.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return l0.k.a;
    }
}
