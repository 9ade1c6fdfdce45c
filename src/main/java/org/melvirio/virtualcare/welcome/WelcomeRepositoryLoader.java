package org.melvirio.virtualcare.welcome;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.sdk.WelcomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Provides an implementation of [Function0] that will resolve an instance of [WelcomeViewModel]
 * when invoked, scoped to the [LifecycleOwner] given by the constructor argument [owner]
 */
public final class WelcomeRepositoryLoader extends Lambda<WelcomeViewModel> implements Function0<WelcomeViewModel> {
    public final LifecycleOwner owner;

    /**
     * Only the owner is kept. The qualifier and parameters are dropped.
     */
    public WelcomeRepositoryLoader(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public WelcomeViewModel invoke() {
        // The lookup is scoped to owner and passes null for the qualifier and parameters.
        return (WelcomeViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), null, null);
    }
}
