/*
 * Supplies AccountInfoFragment's AccountInfoViewModel lazily. The Lazy calls invoke once, on first
 * access, and invoke resolves the view model through AppExtensionsKt.getViewModel with the stored
 * owner and the view model's Kotlin class.
 */
package org.melvirio.virtualcare.accountinfo;

import androidx.lifecycle.LifecycleOwner;

import org.melvirio.virtualcare.accountinfo2.AccountInfoViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the account info view model when first needed.
 */
public final class ViewModelInit extends Lambda<AccountInfoViewModel> implements Function0<AccountInfoViewModel> {

  public final LifecycleOwner owner;

  public ViewModelInit(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
    // super(0) declares an arity of zero arguments, which matches Function0.
    super(0);
    this.owner = owner;
  }

  @Override
  public AccountInfoViewModel invoke() {
    // The qualifier and parameters are always passed as null here.
    return (AccountInfoViewModel) AppExtensionsKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(AccountInfoViewModel.class), null, null);
  }
}
