/*
 * Suspends a coroutine until a callback-based request answers, pairing a SafeContinuation with an
 * AwaitCallback; the shared INSTANCE holds no state.
 */
package app.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class CallbackAwaiter {
    public static final CallbackAwaiter INSTANCE = new CallbackAwaiter();

    // Hands a callback to the request and suspends until that callback resumes the continuation.
    public final <T> Object await(Function1<? super app.api.service.ResponseCallback<T, app.model.ErrorResponse>, Unit> request, Continuation<? super T> continuation) {
        // Intercepting first makes a later resume run on the coroutine's dispatcher rather than on
        // the thread that calls back.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        request.invoke(new AwaitCallback<T>(safeContinuation));
        // If the callback already fired inside invoke, this returns the value or throws at once;
        // otherwise it returns the suspended marker and the coroutine resumes later.
        return safeContinuation.getOrThrow();
    }
}
