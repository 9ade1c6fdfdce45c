/*
 * Supplies the ToggleFlag that VisitsFragment reads through a kotlin Lazy; the Lambda stores only
 * the ComponentCallbacks and defers every lookup to invoke.
 */
package org.melvirio.virtualcare.visits;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class VisitsAnalyticsLazy extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    public final ComponentCallbacks callbacks;

    public VisitsAnalyticsLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final ToggleFlag invoke() {
        // Each call resolves from the Koin root scope with a null qualifier and null parameters;
        // LazyKt.lazy caches the first result.
        return AppExtensionsKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class),
                null, null);
    }
}
