package org.melvirio.virtualcare.preferences;

import app.account.update.UpdateAccountViewModel;
import app.valvaTra.AppExtensionsKt;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

/**
 * Resolves UpdateAccountViewModel for the given owner when PreferencesFragment first reads its
 * view model.
 */
public final class PreferencesRepositoryLazy extends Lambda implements Function0<UpdateAccountViewModel> {
    public final r $this_resolveViewModel;

    /**
     * qualifier and parameters are not kept; the lookup below always passes nulls.
     */
    public PreferencesRepositoryLazy(r owner, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }

    @Override
    public UpdateAccountViewModel invoke() {
        return (UpdateAccountViewModel) AppExtensionsKt.resolveViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(UpdateAccountViewModel.class), null, null);
    }
}
