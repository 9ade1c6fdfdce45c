/*
 * Koin builder for the repository: it resolves the SdkBridge from the scope and builds
 * ConditionsRepository with mask 6, so the null list and awaiter arguments become EmptyList and
 * the shared CallbackAwaiter.
 */
package app.medicalconditions;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class ConditionsRepositoryDefinition extends Lambda<ConditionsRepository> implements Function2<Scope, DefinitionParameters, ConditionsRepository> {
  public static final ConditionsRepositoryDefinition instance = new ConditionsRepositoryDefinition();

  public ConditionsRepositoryDefinition() {
    super(2);
  }

  @Override
  public ConditionsRepository invoke(Scope receiver, DefinitionParameters parameters) {
    Scope scope = (Scope) receiver;
    DefinitionParameters it = (DefinitionParameters) parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // The definition parameters are null-checked but not read; if no SdkBridge can be resolved,
    // scope.get fails before the constructor runs.
    return new ConditionsRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, null, 6);
  }
}
