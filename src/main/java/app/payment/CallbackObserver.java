/*
 * LiveData observer that passes each emitted value to the wrapped Kotlin function and requires a
 * non-null return, throwing when the function returns null.
 */
package app.payment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(o), "invoke(...)");
    }
}
