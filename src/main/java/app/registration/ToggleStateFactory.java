/*
 * Koin definition function that ignores its scope and parameters and returns a fresh ToggleState
 * whose flag starts true. It is registered as a single, so Koin calls it once and shares the
 * result.
 */
package app.registration;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * A factory that creates a new ToggleState.
 */
public final class ToggleStateFactory extends Lambda<ToggleState> implements Function2<Scope, DefinitionParameters, ToggleState> {

  public static final ToggleStateFactory INSTANCE = new ToggleStateFactory();

  public ToggleStateFactory() {
    super(2);
  }

  @Override
  public ToggleState invoke(Scope $receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    return new ToggleState();
  }
}
