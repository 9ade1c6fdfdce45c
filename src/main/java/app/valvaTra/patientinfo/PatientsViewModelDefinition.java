package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.dependent.repository.DependentManagerRepository;
import app.providers.ProviderRepository;
import app.scheduling.AwsdkRepositoryHolder;
import app.state.DispatcherProvider;

/**
 * Builds a PatientsViewModel, resolving each of its seven dependencies by class with no qualifier.
 * The argument order must match the PatientsViewModel constructor.
 */
public final class PatientsViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, PatientsViewModel> {
    public static final PatientsViewModelDefinition INSTANCE = new PatientsViewModelDefinition();

    public PatientsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object b(Object scope, Object scopeContext) {
        // Both arguments are cast to their declared types, so any other type throws
        // ClassCastException.
        g.b.b.o.a scope2 = (g.b.b.o.a) scope;
        g.b.b.l.a scopeContext2 = (g.b.b.l.a) scopeContext;
        Intrinsics.checkNotNullParameter(scope2, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext2, "it");
        return new PatientsViewModel((ValvaTraRepository) scope2.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (SdkBridge) scope2.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (AttachImageRepository) scope2.c(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null), (DependentManagerRepository) scope2.c(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class), null, null), (AwsdkRepositoryHolder) scope2.c(Reflection.getOrCreateKotlinClass(AwsdkRepositoryHolder.class), null, null), (ProviderRepository) scope2.c(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null), (DispatcherProvider) scope2.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
