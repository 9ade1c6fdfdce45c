/*
 * A Function0 that DependentInfoFragment passes to LazyKt.lazy to get a ToggleFlag. invoke
 * resolves ToggleFlag from the Koin root scope found through the owner. The qualifier and
 * parameter arguments are not stored, so every lookup passes null for both. Each invoke makes a
 * new lookup, and the Lazy wrapper makes sure this happens once.
 */
package org.melvirio.virtualcare.dependentInfo;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class DependentServiceProvider extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
    public final ComponentCallbacks owner;

    public DependentServiceProvider(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ToggleFlag invoke() {
        return (ToggleFlag) AppExtensionsKt.getKoin(owner).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }
}
