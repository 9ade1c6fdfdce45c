/*
 * Lazy initializer that fetches UpdateAccountInfoViewModel through AppExtensionsKt.getViewModel
 * for the stored LifecycleOwner, with no qualifier and no parameters. Wrapped in LazyKt.lazy,
 * invoke runs on first access only and the result is cached.
 */
package app.accountupdate;

import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class UpdateAccountInfoViewModelLazy extends Lambda<UpdateAccountInfoViewModel> implements Function0<UpdateAccountInfoViewModel> {
  public final LifecycleOwner owner;

  @Override
  public UpdateAccountInfoViewModel invoke() {
    return (UpdateAccountInfoViewModel) AppExtensionsKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(UpdateAccountInfoViewModel.class), null, null);
  }

  public UpdateAccountInfoViewModelLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.owner = owner;
  }
}
