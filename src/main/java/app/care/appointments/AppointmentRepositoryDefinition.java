/*
 * Koin definition function for AppointmentsRepository. invoke resolves an SdkBridge from the given
 * scope, with no qualifier and no parameters, and passes it to the repository's constructor.
 * AppointmentsModuleConfigurer registers it with Kind.Single, so one repository is shared by
 * everything that resolves it.
 */
package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class AppointmentRepositoryDefinition extends Lambda<AppointmentsRepository> implements Function2<Scope, DefinitionParameters, AppointmentsRepository> {
    public static final AppointmentRepositoryDefinition INSTANCE = new AppointmentRepositoryDefinition();

    public AppointmentRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public AppointmentsRepository invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new AppointmentsRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
