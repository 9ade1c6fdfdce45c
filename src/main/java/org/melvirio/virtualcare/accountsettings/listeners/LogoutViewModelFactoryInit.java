/*
 * Builds LogoutViewModel for its Koin factory, supplying the repositories that are notified on
 * logout.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import app.disclaimer.Callback;
import app.care.appointments.AppointmentsRepository;
import app.pharmacy.search.PharmacyRepository;
import app.inbox.MessagesRepository;
import app.insurance.InsuranceRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LogoutViewModelFactoryInit extends Lambda<LogoutViewModel>
        implements Function2<Scope, DefinitionParameters, LogoutViewModel> {
    public static final LogoutViewModelFactoryInit INSTANCE = new LogoutViewModelFactoryInit();

    public LogoutViewModelFactoryInit() {
        super(2);
    }

    @Override
    public LogoutViewModel invoke(Scope o, DefinitionParameters o1) {
        Scope scope = (Scope) o;
        DefinitionParameters scopeContext = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Resolves the messages, appointments, pharmacy and insurance repositories from the scope
        // and casts each to Callback. Each must implement Callback, or creation fails with
        // ClassCastException. This order is the order logout notifies them, and a missing
        // definition makes get throw before any view model exists.
        return new LogoutViewModel(CollectionsKt.listOf(new Callback[]{
                (Callback) scope.get(Reflection.getOrCreateKotlinClass(MessagesRepository.class), null, null),
                (Callback) scope.get(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (Callback) scope.get(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (Callback) scope.get(Reflection.getOrCreateKotlinClass(InsuranceRepository.class), null, null)
        }));
    }
}
