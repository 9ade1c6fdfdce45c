package app.registration;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * An Observer that passes every value to the wrapped function.
 */
public final class FunctionObserver implements Observer {
  public final l0.q.b.l function;

  public FunctionObserver(l0.q.b.l function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object obj) {
    // Every value the observer receives goes to the function unchanged.
    Intrinsics.checkNotNullExpressionValue(this.function.d(obj), "invoke(...)");
  }
}
