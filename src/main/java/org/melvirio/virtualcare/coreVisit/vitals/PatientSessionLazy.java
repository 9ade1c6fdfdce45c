/*
 * Supplies a ToggleFlag to a Kotlin lazy delegate: each invoke looks it up in the root scope of
 * the Koin container reached through the stored ComponentCallbacks, so the lookup waits until the
 * lazy value is first read.
 */
package org.melvirio.virtualcare.coreVisit.vitals;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PatientSessionLazy extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {


    public final ComponentCallbacks callbacks;

    @Override
    public final ToggleFlag invoke() {
        // The lookup is by class alone, with no qualifier and no parameters, so it returns the
        // ToggleFlag the root scope holds.
        return AppExtensionsKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }

    public PatientSessionLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }
}
