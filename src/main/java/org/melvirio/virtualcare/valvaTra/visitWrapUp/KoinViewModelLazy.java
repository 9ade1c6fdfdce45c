/*
 * Builds the wrap-up view model on demand: invoke asks getViewModel for a WrapUpViewModel bound to
 * the stored lifecycle owner, with null for the remaining two arguments.
 */
package org.melvirio.virtualcare.valvaTra.visitWrapUp;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.visitwrapup.WrapUpViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class KoinViewModelLazy extends Lambda<WrapUpViewModel> implements Function0<WrapUpViewModel> {
    /**
     * The owner that scopes the view model; the fragment passes itself.
     */
    public final LifecycleOwner $this_viewModelLazyFromKoin;

    public KoinViewModelLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModelLazyFromKoin = owner;
    }

    @Override
    public WrapUpViewModel invoke() {
        return (WrapUpViewModel) AppExtensionsKt.getViewModel(this.$this_viewModelLazyFromKoin, Reflection.getOrCreateKotlinClass(WrapUpViewModel.class), null, null);
    }
}
