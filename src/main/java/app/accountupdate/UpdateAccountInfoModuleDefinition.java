package app.accountupdate;

import app.account.update.UpdateAccountViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Registers definitions for UpdateAccountInfoViewModel and UpdateAccountViewModel, and marks each
 * one as a view model.
 */
public final class UpdateAccountInfoModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
  public static final UpdateAccountInfoModuleDefinition instance = new UpdateAccountInfoModuleDefinition();

  @Override
  public Object d(Object receiver) {
    g.b.b.k.a module = (g.b.b.k.a) receiver;
    Intrinsics.checkNotNullParameter(module, "$receiver");
    UpdateAccountInfoViewModelDefinition viewModelDefinition = UpdateAccountInfoViewModelDefinition.instance;
    // Both beans share the Factory kind, so every resolution builds a new instance.
    g.b.b.g.b kind = g.b.b.g.b.Factory;
    g.b.b.g.a viewModelBean = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(UpdateAccountInfoViewModel.class));
    viewModelBean.c(viewModelDefinition);
    viewModelBean.d(kind);
    h0.d.a.a.a.G(false, false, 1, module, viewModelBean);
    // Each bean is added to the module and then flagged as a view model. Both steps are repeated
    // for the second bean.
    AppExtensionsKt.setIsViewModel(viewModelBean);
    UpdateAccountInfoRepositoryDefinition accountDefinition = UpdateAccountInfoRepositoryDefinition.instance;
    g.b.b.g.a accountBean = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(UpdateAccountViewModel.class));
    accountBean.c(accountDefinition);
    accountBean.d(kind);
    h0.d.a.a.a.G(false, false, 1, module, accountBean);
    AppExtensionsKt.setIsViewModel(accountBean);
    return l0.k.a;
  }

  public UpdateAccountInfoModuleDefinition() {
    super(1);
  }
}
