package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visit.pastdetail.observers.PastVisitDetailViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a PastVisitDetailViewModel. The AppointmentsRepository and DispatcherProvider must both
 * be resolvable in scope when it is requested.
 */
public final class VisitReportViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, PastVisitDetailViewModel> {
    public static final VisitReportViewModelDefinition INSTANCE = new VisitReportViewModelDefinition();

    public VisitReportViewModelDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public PastVisitDetailViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PastVisitDetailViewModel((AppointmentsRepository) scope.c(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
