/*
 * Supplies the ToggleFlag for a lazy property: invoke looks up ToggleFlag in the Koin root scope
 * of the given component each time it runs, so the Lazy wrapper is what limits it to one lookup.
 */
package org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class KoinComponentLazy extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    /**
     * The component whose Koin instance the lookup goes through.
     */
    public final ComponentCallbacks $this_injectLazy;

    public KoinComponentLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_injectLazy = componentCallbacks;
    }

    @Override
    public final ToggleFlag invoke() {
        return (ToggleFlag) AppExtensionsKt.getKoin(this.$this_injectLazy).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }
}
