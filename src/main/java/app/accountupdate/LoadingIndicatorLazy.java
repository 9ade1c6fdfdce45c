package app.accountupdate;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves the ToggleFlag from Koin through the given callbacks. The qualifier and
 * parameters arguments are ignored.
 */
public final class LoadingIndicatorLazy extends l0.q.c.k implements l0.q.b.a<ToggleFlag> {
  public final ComponentCallbacks callbacks;

  @Override
  public final Object invoke() {
    Object instance = AppExtensionsKt.getKoin(this.callbacks).b_4.c(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    return instance;
  }

  public LoadingIndicatorLazy(ComponentCallbacks callbacks, g.b.b.m.a qualifier, l0.q.b.a parameters) {
    super(0);
    this.callbacks = callbacks;
  }
}
