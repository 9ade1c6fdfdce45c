/*
 * Adapts a Kotlin Function1 to a click listener: each click passes the clicked view to the
 * callback, and a null result fails Intrinsics.checkNotNullExpressionValue.
 */
package app.care.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {

    public final Function1 callback;

    public CallbackClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(view), "invoke(...)");
    }
}
