package app.vitals;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VitalsModuleDefinition extends Lambda implements Function1<g.b.b.k.a, Unit> {
    public static final VitalsModuleDefinition INSTANCE = new VitalsModuleDefinition();

    public VitalsModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(g.b.b.k.a p1) {
        g.b.b.k.a receiver = p1;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        VitalsRepositoryDefinition repositoryDefinition = VitalsRepositoryDefinition.INSTANCE;
        // The repository is registered with the Single kind. The view model below uses the Factory
        // kind.
        g.b.b.g.b kind = g.b.b.g.b.Single;
        g.b.b.g.a definition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(VitalsRepository.class));
        definition.c(repositoryDefinition);
        definition.d(kind);
        receiver.a(definition, new g.b.b.g.c(false, false));

        VitalsViewModelDefinition viewModelDefinition = VitalsViewModelDefinition.INSTANCE;
        g.b.b.g.b factoryKind = g.b.b.g.b.Factory;
        g.b.b.g.a factoryDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(VitalsViewModel.class));
        factoryDefinition.c(viewModelDefinition);
        factoryDefinition.d(factoryKind);
        // The view model is flagged as a view model only after it has been added to the module,
        // and this flag is set on the same definition object.
        h0.d.a.a.a.G(false, false, 1, receiver, factoryDefinition);
        AppExtensionsKt.setIsViewModel(factoryDefinition);
        return Unit.INSTANCE;
    }
}
