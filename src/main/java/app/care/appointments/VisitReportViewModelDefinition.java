/*
 * Koin definition function that builds a PastVisitDetailViewModel from the shared
 * AppointmentsRepository single and a DispatcherProvider. Both are resolved from the given scope
 * by class, with no qualifier or parameters. The configurer registers it as a factory flagged as a
 * view model, so each resolution creates a new instance.
 */
package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visit.pastdetail.observers.PastVisitDetailViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class VisitReportViewModelDefinition extends Lambda<PastVisitDetailViewModel> implements Function2<Scope, DefinitionParameters, PastVisitDetailViewModel> {
    public static final VisitReportViewModelDefinition INSTANCE = new VisitReportViewModelDefinition();

    public VisitReportViewModelDefinition() {
        // The 2 passed to Lambda is the arity of invoke, matching its Scope and
        // DefinitionParameters arguments.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PastVisitDetailViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PastVisitDetailViewModel((AppointmentsRepository) scope.get(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
