package app.registration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * An Observer that passes every value to the wrapped function.
 */
public final class FunctionObserver implements Observer {
  public final Function1 function;

  public FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object obj) {
    // Every value the observer receives goes to the function unchanged.
    Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
  }
}
