package org.melvirio.virtualcare.valvaTra.triage;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.triage.TriageViewModel;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

/**
 * Resolves TriageViewModel for the owner on first use. The qualifier and parameters are ignored;
 * only the owner is kept.
 */
public final class TriageFragment$VisitRepositoryProvider extends Lambda implements Function0<TriageViewModel> {
    public final r owner;

    @Override
    public TriageViewModel invoke() {
        return (TriageViewModel) AppExtensionsKt.resolveViewModel(owner, Reflection.getOrCreateKotlinClass(TriageViewModel.class), null, null);
    }

    public TriageFragment$VisitRepositoryProvider(r owner, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
