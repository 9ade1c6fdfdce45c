/*
 * Supplies WelcomeActivity's lazy FirstLaunchState: each invoke fetches the instance from the Koin
 * root scope, reached through the given ComponentCallbacks.
 */
package org.melvirio.virtualcare.welcome;

import android.content.ComponentCallbacks;

import app.valvaTra.AppExtensionsKt;
import app.sdk.FirstLaunchState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Provides an implementation of [Function0] that will return an instance of [FirstLaunchState]
 * from the Koin injector
 */
public final class WelcomeViewModelLoader extends Lambda<FirstLaunchState> implements Function0<FirstLaunchState> {
    public final ComponentCallbacks callbacks;

    /**
     * The qualifier and parameters are ignored; only the callbacks are kept to reach Koin.
     */
    public WelcomeViewModelLoader(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final FirstLaunchState invoke() {
        // Looks the type up in the root scope with no qualifier or parameters, independent of any
        // activity scope.
        return AppExtensionsKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(FirstLaunchState.class), null, null);
    }
}
