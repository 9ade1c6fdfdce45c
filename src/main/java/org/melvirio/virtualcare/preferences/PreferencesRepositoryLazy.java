/*
 * Resolves the UpdateAccountViewModel for the preferences screen when its lazy delegate is first
 * read. The lifecycle owner given at construction is passed to getViewModel. The qualifier and
 * parameters arguments are accepted but not stored, and null is passed in their place, so the
 * default binding is always requested.
 */
package org.melvirio.virtualcare.preferences;

import app.account.update.UpdateAccountViewModel;
import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PreferencesRepositoryLazy extends Lambda<UpdateAccountViewModel> implements Function0<UpdateAccountViewModel> {
    /**
     * The owner whose view-model store scopes the resolved instance.
     */
    public final LifecycleOwner $this_resolveViewModel;

    public PreferencesRepositoryLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }

    @Override
    public UpdateAccountViewModel invoke() {
        // This runs only once per Lazy, because LazyKt.lazy caches the first result.
        return (UpdateAccountViewModel) AppExtensionsKt.getViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(UpdateAccountViewModel.class), null, null);
    }
}
