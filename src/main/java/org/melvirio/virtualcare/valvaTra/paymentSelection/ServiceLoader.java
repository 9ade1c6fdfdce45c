/*
 * Kotlin Function0 that the payment fragment wraps in a Lazy to get its ToggleFlag from the Koin
 * root scope on first use.
 */
package org.melvirio.virtualcare.valvaTra.paymentSelection;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

// Resolves the ToggleFlag from the dependency container
public final class ServiceLoader extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    public final ComponentCallbacks receiver;

    public ServiceLoader(ComponentCallbacks receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public final ToggleFlag invoke() {
        // The constructor's qualifier and parameters are not kept; the lookup passes null for
        // both, so Koin must hold an unqualified ToggleFlag definition.
        return (ToggleFlag) AppExtensionsKt.getKoin(receiver).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }
}
