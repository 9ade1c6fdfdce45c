package org.melvirio.virtualcare.valvaTra.allergies;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies ToggleFlag to AllergiesFragment from the Koin root scope. The qualifier and parameters
 * arguments are accepted but never stored or used.
 */
public final class AllergiesAppServiceProvider extends Lambda implements a<ToggleFlag> {
    public final ComponentCallbacks $this_inject;

    @Override
    public final ToggleFlag invoke() {
        return (ToggleFlag) AppExtensionsKt.getKoinInstance(this.$this_inject).rootScope.get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }

    public AllergiesAppServiceProvider(ComponentCallbacks componentCallbacks, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }
}
