package app.registration;

import kotlin.jvm.internal.Intrinsics;

/**
 * A factory that creates a new ToggleState.
 */
public final class ToggleStateFactory extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, ToggleState> {

  public static final ToggleStateFactory INSTANCE = new ToggleStateFactory();

  public ToggleStateFactory() {
    super(2);
  }

  @Override
  public ToggleState b(g.b.b.o.a $receiver, g.b.b.l.a it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // No dependencies are needed. Each call makes a new flag starting true, and the module
    // registers this kind as Single.
    return new ToggleState();
  }
}
