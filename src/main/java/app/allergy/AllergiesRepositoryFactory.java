package app.allergy;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AllergiesRepositoryFactory extends l0.q.c.k implements p<g.b.b.o.a,g.b.b.l.a,AllergiesRepository> {
  public static final AllergiesRepositoryFactory instance = new AllergiesRepositoryFactory();

  public AllergiesRepositoryFactory() {
    super(2);
  }

  @Override // l0.q.b.p
  public Object b(Object obj, Object obj2) {
    g.b.b.o.a scope = (g.b.b.o.a)obj;
    g.b.b.l.a parameters = (g.b.b.l.a)obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Mask 2 makes the constructor ignore the null list and use its default, so null never reaches
    // the allergies field.
    return new AllergiesRepository((SdkBridge)scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, 2);
  }
}
