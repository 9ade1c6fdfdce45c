package app.main;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    @Override
    public l0.k d(g.b.b.k.a $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");

        // MainViewModel is registered with kind Factory using ViewModelFactory, and is flagged as
        // a view model after it is added to the module.
        g.b.b.g.a definition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;

        definition.c(viewModelFactory);
        g.b.b.g.b kind = g.b.b.g.b.Factory;
        definition.d(kind);

        h0.d.a.a.a.G(false, false, 1, $receiver, definition);
        AppExtensionsKt.setIsViewModel(definition);

        return l0.k.a;
    }

    public AppModuleDefinition() {
        super(1);
    }
}
