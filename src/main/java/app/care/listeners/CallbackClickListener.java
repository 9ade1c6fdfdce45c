package app.care.listeners;

import android.view.View;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument callback to View.OnClickListener; each click passes the clicked view as
 * that argument.
 */
public final class CallbackClickListener implements View.OnClickListener {

    public final l callback;

    public CallbackClickListener(l callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(this.callback.d(view), "invoke(...)");
    }
}
