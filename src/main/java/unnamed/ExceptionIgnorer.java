/*
 * Two shared Function1 instances that take a Throwable and return null, so the exception is
 * discarded.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExceptionIgnorer extends Lambda implements Function1 {
    public static final ExceptionIgnorer IGNORING_HANDLER = new ExceptionIgnorer(0);
    public static final ExceptionIgnorer SECOND_IGNORING_HANDLER = new ExceptionIgnorer(1);
    public final int handlerIndex;

    public ExceptionIgnorer(int index) {
        super(1);
        this.handlerIndex = index;
    }

    @Override
    public final Object invoke(Object o) {
        // Both indices cast the argument to Throwable, so a non-Throwable fails with
        // ClassCastException; any index other than 0 or 1 throws a NullPointerException from throw
        // null.
        switch (handlerIndex) {
            case 0:
                Throwable th = (Throwable) o;
                return null;
            case 1:
                Throwable th2 = (Throwable) o;
                return null;
            default:
                throw null;
        }
    }
}
