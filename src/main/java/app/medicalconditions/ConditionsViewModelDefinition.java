/*
 * Koin builder for ConditionsViewModel: it resolves ValvaTraRepository, ConditionsRepository and
 * DispatcherProvider from the calling scope without qualifiers and passes them to the constructor
 * in that order.
 */
package app.medicalconditions;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class ConditionsViewModelDefinition extends Lambda<ConditionsViewModel> implements Function2<Scope, DefinitionParameters, ConditionsViewModel> {
  public static final ConditionsViewModelDefinition instance = new ConditionsViewModelDefinition();

  public ConditionsViewModelDefinition() {
    super(2);
  }

  @Override
  public ConditionsViewModel invoke(Scope receiver, DefinitionParameters parameters) {
    Scope scope = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // ConditionsRepository is declared as a Single, so every view model built here gets the same
    // repository instance, while each call builds a new view model.
    return new ConditionsViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (ConditionsRepository) scope.get(Reflection.getOrCreateKotlinClass(ConditionsRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }
}
