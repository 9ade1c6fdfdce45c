/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to that function.
 */
package app.about;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 handler;

    public FunctionObserver(Function1 function) {
        this.handler = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Throws if the handler returns null, so handlers must return a non-null value such as
        // Unit.
        Intrinsics.checkNotNullExpressionValue(this.handler.invoke(obj), "invoke(...)");
    }
}
