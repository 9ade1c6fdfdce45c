/*
 * Supplies the ToggleFlag as a no-argument function. It resolves the flag by type from the Koin
 * root scope reached through the given component. The qualifier and parameters given to the
 * constructor are dropped, and the lookup passes null for both. The password fragment wraps it in
 * LazyKt.lazy, so each fragment resolves the flag at most once.
 */
package org.melvirio.virtualcare.updateaccountinfo.updateconsumerpassword;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

// Resolves the ToggleFlag from the Koin container of the given component.
public final class LoadingControllerFactory extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    public final ComponentCallbacks componentCallbacks;

    public LoadingControllerFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final ToggleFlag invoke() {
        // Each invoke repeats the root-scope lookup, and caching happens only through the
        // surrounding Lazy.
        return AppExtensionsKt.getKoin(this.componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }
}
