/*
 * Supplies a ToggleFlag for a Kotlin lazy. invoke finds the Koin container reached from the stored
 * ComponentCallbacks and fetches a ToggleFlag from its root scope. Construction only records the
 * component, so no lookup happens until invoke runs.
 */
package org.melvirio.virtualcare.valvaTra.allergies;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AllergiesAppServiceProvider extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    /**
     * Component used to reach the Koin container; it is held from construction until invoke runs.
     */
    public final ComponentCallbacks $this_inject;

    @Override
    public final ToggleFlag invoke() {
        return (ToggleFlag) AppExtensionsKt.getKoin(this.$this_inject).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }

    public AllergiesAppServiceProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }
}
