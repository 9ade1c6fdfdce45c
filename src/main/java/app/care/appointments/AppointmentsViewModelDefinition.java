/*
 * Koin definition function for AppointmentsViewModel. invoke resolves AppointmentsRepository from
 * the scope, with no qualifier or parameters, and hands it to the view model. The configurer
 * registers it as a factory flagged as a view model, so each resolution builds a new view model
 * around the one shared repository.
 */
package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class AppointmentsViewModelDefinition extends Lambda<AppointmentsViewModel> implements Function2<Scope, DefinitionParameters, AppointmentsViewModel> {
    public static final AppointmentsViewModelDefinition INSTANCE = new AppointmentsViewModelDefinition();

    public AppointmentsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public AppointmentsViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new AppointmentsViewModel((AppointmentsRepository) scope.get(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null));
    }
}
