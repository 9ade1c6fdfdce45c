package app.medications;

import app.valvaTra.ValvaTraRepository;
import app.medications.ui.MedicationsViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a MedicationsViewModel; each dependency is looked up in the scope by class, with both
 * extra lookup arguments null.
 */
public final class MedicationsViewModelDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, MedicationsViewModel> {
    public static final MedicationsViewModelDefinition INSTANCE = new MedicationsViewModelDefinition();

    public MedicationsViewModelDefinition() {
        super(2);
    }

    @Override
    public MedicationsViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Argument order must match the constructor: visit repository, medications repository,
        // then dispatcher provider.
        return new MedicationsViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (MedicationsRepository) scope.c(Reflection.getOrCreateKotlinClass(MedicationsRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
