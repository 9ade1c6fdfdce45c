/*
 * Bridges a two-argument response callback to a suspended coroutine. A non-null value resumes it
 * normally, and a non-null error response resumes it with the exception built by
 * ErrorSnackbars.fromSdkError. CallbackAwaiter creates one of these per request and waits on the
 * continuation it holds.
 */
package app.state;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.care.listeners.ErrorSnackbars;

public final class AwaitCallback<T> implements app.api.service.ResponseCallback<T, app.model.ErrorResponse> {
    public final Continuation continuation;

    public AwaitCallback(Continuation<? super T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Object t, app.model.ErrorResponse errorResponse) {
        if (t != null) {
            // Passing the raw value to resumeWith counts as a successful Kotlin Result;
            // createFailure marks the failure case.
            this.continuation.resumeWith(t);
        }
        if (errorResponse != null) {
            this.continuation.resumeWith(ResultKt.createFailure(ErrorSnackbars.fromSdkError(errorResponse)));
        }
    }

    @Override
    public void onFailure(Throwable th) {
        Continuation continuation = this.continuation;
        Throwable cause = th.getCause();
        // Failures become a VirtualCareError with code -1; a missing cause leaves sdkReason null.
        continuation.resumeWith(ResultKt.createFailure(new VirtualCareError(-1, cause != null ? cause.toString() : null, th.getMessage(), th.getLocalizedMessage())));
    }
}
