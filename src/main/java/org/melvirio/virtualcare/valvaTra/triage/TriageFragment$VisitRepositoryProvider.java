/*
 * Looks up the TriageViewModel for the owning lifecycle owner through
 * AppExtensionsKt.getViewModel. TriageFragment wraps this provider in LazyKt.lazy, so the lookup
 * waits until getVisitViewModel is first called; the qualifier and parameters are not used.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.triage.TriageViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class TriageFragment$VisitRepositoryProvider extends Lambda<TriageViewModel> implements Function0<TriageViewModel> {
    public final LifecycleOwner owner;

    @Override
    public TriageViewModel invoke() {
        return (TriageViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(TriageViewModel.class), null, null);
    }

    public TriageFragment$VisitRepositoryProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
