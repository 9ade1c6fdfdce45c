package app.accountupdate;

import app.valvaTra.AppExtensionsKt;

import g0.o.r;

import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves UpdateAccountInfoViewModel for the owner. The qualifier and parameters arguments
 * are ignored.
 */
public final class UpdateAccountInfoViewModelLazy extends l0.q.c.k implements l0.q.b.a<UpdateAccountInfoViewModel> {
  public final r owner;

  @Override
  public Object invoke() {
    return AppExtensionsKt.resolveViewModel(this.owner, Reflection.getOrCreateKotlinClass(UpdateAccountInfoViewModel.class), null, null);
  }

  public UpdateAccountInfoViewModelLazy(r owner, g.b.b.m.a qualifier, l0.q.b.a parameters) {
    super(0);
    this.owner = owner;
  }
}
