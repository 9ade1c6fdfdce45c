/*
 * Builds the allergies view model for Koin by resolving the visit repository, the allergies
 * repository and the dispatcher provider from the scope. Each call makes a new view model. The
 * repository is registered as a single, so every view model gets the same instance.
 */
package app.allergy;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AllergiesViewModelFactory extends Lambda<AllergiesViewModel> implements Function2<Scope,DefinitionParameters,AllergiesViewModel> {
  public static final AllergiesViewModelFactory instance = new AllergiesViewModelFactory();

  public AllergiesViewModelFactory() {
    super(2);
  }

  @Override // kotlin.jvm.functions.Function2
  public AllergiesViewModel invoke(Scope obj, DefinitionParameters obj2) {
    Scope scope = (Scope)obj;
    DefinitionParameters parameters = (DefinitionParameters)obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // The three lookups run in argument order, and a missing definition for any of them fails the
    // whole creation.
    return new AllergiesViewModel((ValvaTraRepository)scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),(AllergiesRepository)scope.get(Reflection.getOrCreateKotlinClass(AllergiesRepository.class), null, null),(DispatcherProvider)scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }
}
