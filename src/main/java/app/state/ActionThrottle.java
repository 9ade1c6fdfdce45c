package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionThrottle {
    /**
     * Starts at construction time, so calls in the first 500 ms after creation are dropped too.
     */
    public long lastActionTime = System.currentTimeMillis();

    // Runs the code only when more than 500 ms have passed since the last accepted run.
    public final void throttle(Function0<Unit> code) {
        Intrinsics.checkNotNullParameter(code, "code");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastActionTime > 500) {
            lastActionTime = currentTimeMillis;
            code.invoke();
        }
    }
}
