/*
 * Supplies a ToggleFlag on demand for kotlin.Lazy: each invoke resolves it from the Koin root
 * scope, reached through the stored ComponentCallbacks. The lookup uses no qualifier and no
 * parameters, whatever the constructor received.
 */
package app.accountupdate;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LoadingIndicatorLazy extends Lambda<ToggleFlag> implements Function0<ToggleFlag> {
  public final ComponentCallbacks callbacks;

  @Override
  public final ToggleFlag invoke() {
    ToggleFlag instance = AppExtensionsKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    return instance;
  }

  public LoadingIndicatorLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
  }
}
