package org.melvirio.virtualcare.valvaTra.visitWrapUp;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.visitwrapup.WrapUpViewModel;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves WrapUpViewModel for the given owner through resolveViewModel. The qualifier and
 * parameters are dropped, and nulls are always passed.
 */
public final class KoinViewModelLazy extends Lambda implements Function0<WrapUpViewModel> {
    public final r $this_viewModelLazyFromKoin;

    public KoinViewModelLazy(r owner, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModelLazyFromKoin = owner;
    }

    @Override
    public WrapUpViewModel invoke() {
        return (WrapUpViewModel) AppExtensionsKt.resolveViewModel(this.$this_viewModelLazyFromKoin, Reflection.getOrCreateKotlinClass(WrapUpViewModel.class), null, null);
    }
}
