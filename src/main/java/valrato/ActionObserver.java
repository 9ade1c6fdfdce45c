package valrato;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to the Observer callback; each value received goes straight to action.
 */
public final class ActionObserver implements Observer {
    public final Function1 action;

    public ActionObserver(Function1 action) {
        this.action = action;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(value), "invoke(...)");
    }
}
