package app.vitals;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a VitalsViewModel from three dependencies resolved in the scope: the vitals repository,
 * ValvaTraRepository and DispatcherProvider. The second argument is only null-checked.
 */
public final class VitalsViewModelDefinition extends Lambda implements Function2<g.b.b.o.a, g.b.b.l.a, VitalsViewModel> {
    public static final VitalsViewModelDefinition INSTANCE = new VitalsViewModelDefinition();

    public VitalsViewModelDefinition() {
        super(2);
    }

    @Override
    public VitalsViewModel invoke(Object p1, Object p2) {
        g.b.b.o.a scope = (g.b.b.o.a) p1;
        Intrinsics.checkNotNullParameter((g.b.b.l.a) p2, "it");
        VitalsRepository vitalsRepository = (VitalsRepository) scope.c(Reflection.getOrCreateKotlinClass(VitalsRepository.class), null, null);
        return new VitalsViewModel(vitalsRepository, (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
