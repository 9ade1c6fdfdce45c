/*
 * Resolves a ToggleFlag from the Koin root scope the first time the provider-detail fragment's
 * progress-flag delegate is read. The qualifier and parameters are taken by the constructor but
 * not used. The lookup always passes null for both.
 */
package org.melvirio.virtualcare.providers.detail;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ProviderDetailLoadingLazy extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    /**
     * Component used to reach the Koin instance for the lookup.
     */
    public final ComponentCallbacks $this_inject;

    public ProviderDetailLoadingLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final ToggleFlag invoke() {
        // Runs once per Lazy. Later reads of the delegate return this cached instance.
        return (ToggleFlag) AppExtensionsKt.getKoin(this.$this_inject).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }
}
