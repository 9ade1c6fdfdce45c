/*
 * Koin factory lambda that builds an AppointmentReadinessRepository around the SdkBridge resolved
 * from the calling scope; the definition parameters are ignored.
 */
package app.paymentselection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.disclaimer.SdkBridge;
import app.permission.visit.AppointmentReadinessRepository;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VisitPermissionRequestDefinition extends Lambda<AppointmentReadinessRepository> implements Function2<Scope, DefinitionParameters, AppointmentReadinessRepository> {
    public static final VisitPermissionRequestDefinition INSTANCE = new VisitPermissionRequestDefinition();

    public VisitPermissionRequestDefinition() {
        super(2);
    }

    @Override
    public AppointmentReadinessRepository invoke(Scope scope, DefinitionParameters scopeContext) {
        Scope scope2 = (Scope) scope;
        // Registered as a factory, so the payment view model and PermissionViewModel each resolve
        // a separate repository rather than sharing one.
        return new AppointmentReadinessRepository((SdkBridge) scope2.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
