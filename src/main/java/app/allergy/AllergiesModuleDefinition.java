package app.allergy;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Declares the allergies view model and repository. Because the repository is single, every view
 * model shares one repository and its list.
 */
public final class AllergiesModuleDefinition extends l0.q.c.k implements l<g.b.b.k.a,l0.k> {
  public static final AllergiesModuleDefinition instance = new AllergiesModuleDefinition();

  public AllergiesModuleDefinition() {
    super(1);
  }

  @Override // l0.q.b.l
  public Object d(Object obj) {
    g.b.b.k.a moduleBuilder = (g.b.b.k.a)obj;
    Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
    // View model: a new instance for every request
    g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AllergiesViewModel.class));
    beanDefinition.c(AllergiesViewModelFactory.instance);
    beanDefinition.d(g.b.b.g.b.Factory);
    h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
    AppExtensionsKt.setIsViewModel(beanDefinition);
    // Repository: one shared instance
    g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AllergiesRepository.class));
    beanDefinition2.c(AllergiesRepositoryFactory.instance);
    beanDefinition2.d(g.b.b.g.b.Single);
    moduleBuilder.a(beanDefinition2, new g.b.b.g.c(false, false));
    return l0.k.a;
  }
}
