package app.medicalconditions;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConditionsRepositoryDefinition extends l0.q.c.k implements p<g.b.b.o.a, g.b.b.l.a, ConditionsRepository> {
  public static final ConditionsRepositoryDefinition instance = new ConditionsRepositoryDefinition();

  public ConditionsRepositoryDefinition() {
    super(2);
  }

  @Override
  public Object b(Object receiver, Object parameters) {
    g.b.b.o.a scope = (g.b.b.o.a) receiver;
    g.b.b.l.a it = (g.b.b.l.a) parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Mask 6 sets bits 2 and 4, so the two null arguments are ignored and the defaults are used.
    return new ConditionsRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, null, 6);
  }
}
