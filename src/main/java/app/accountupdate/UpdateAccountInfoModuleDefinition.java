/*
 * Koin module body that registers two factory definitions: UpdateAccountInfoViewModel, built by
 * UpdateAccountInfoViewModelDefinition, and UpdateAccountViewModel, built by
 * UpdateAccountInfoRepositoryDefinition. Both beans get no qualifier, the Factory kind and Options
 * with both flags false. Each is passed to setIsViewModel right after it is declared.
 */
package app.accountupdate;

import app.account.update.UpdateAccountViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class UpdateAccountInfoModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
  public static final UpdateAccountInfoModuleDefinition instance = new UpdateAccountInfoModuleDefinition();

  @Override
  public Unit invoke(Module receiver) {
    Module module = receiver;
    Intrinsics.checkNotNullParameter(module, "$receiver");
    UpdateAccountInfoViewModelDefinition viewModelDefinition = UpdateAccountInfoViewModelDefinition.instance;
    // The Factory kind makes Koin build a new instance on every request rather than share one, and
    // the same kind is reused for the second bean.
    Kind kind = Kind.Factory;
    BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateAccountInfoViewModel.class));
    viewModelBean.setDefinition(viewModelDefinition);
    viewModelBean.setKind(kind);
    module.declareDefinition(viewModelBean, new Options(false, false));
    AppExtensionsKt.setIsViewModel(viewModelBean);
    UpdateAccountInfoRepositoryDefinition accountDefinition = UpdateAccountInfoRepositoryDefinition.instance;
    // Keyed by UpdateAccountViewModel's class, so resolving that type runs
    // UpdateAccountInfoRepositoryDefinition's lambda.
    BeanDefinition accountBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateAccountViewModel.class));
    accountBean.setDefinition(accountDefinition);
    accountBean.setKind(kind);
    module.declareDefinition(accountBean, new Options(false, false));
    AppExtensionsKt.setIsViewModel(accountBean);
    return Unit.INSTANCE;
  }

  public UpdateAccountInfoModuleDefinition() {
    super(1);
  }
}
