/*
 * Lazily resolves the ToggleFlag used as TriageFragment's loading controller from the Koin root
 * scope, reached through the owning component. The lookup asks only for the class; the
 * constructor's qualifier and parameters are not stored.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class TriageFragment$InjectedServiceProvider extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    public final ComponentCallbacks owner;

    @Override
    public final ToggleFlag invoke() {
        return (ToggleFlag) AppExtensionsKt.getKoin(owner).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }

    public TriageFragment$InjectedServiceProvider(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
