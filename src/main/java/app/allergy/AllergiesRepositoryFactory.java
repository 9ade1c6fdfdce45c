/*
 * Creates the repository for Koin. It resolves the SDK bridge from the scope and passes no list
 * with mask 2, so the repository starts with an empty allergy list.
 */
package app.allergy;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AllergiesRepositoryFactory extends Lambda<AllergiesRepository> implements Function2<Scope,DefinitionParameters,AllergiesRepository> {
  public static final AllergiesRepositoryFactory instance = new AllergiesRepositoryFactory();

  public AllergiesRepositoryFactory() {
    super(2);
  }

  @Override // kotlin.jvm.functions.Function2
  public AllergiesRepository invoke(Scope obj, DefinitionParameters obj2) {
    Scope scope = (Scope)obj;
    DefinitionParameters parameters = (DefinitionParameters)obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    // Both the scope receiver and the parameters must be non-null, or creation throws.
    Intrinsics.checkNotNullParameter(parameters, "it");
    // scope.get throws if no SDK bridge definition is registered.
    return new AllergiesRepository((SdkBridge)scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, 2);
  }
}
