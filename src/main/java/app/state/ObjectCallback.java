/*
 * Resumes a coroutine from a two-argument response callback in which null is an acceptable result.
 * A value resumes with itself, and an error response resumes with the exception from
 * ErrorSnackbars.fromSdkError. A call with neither resumes with null, and onFailure wraps
 * transport errors in a VirtualCareError.
 */
package app.state;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.care.listeners.ErrorSnackbars;

public final class ObjectCallback<T, E extends app.model.ErrorResponse> implements app.api.service.ResponseCallback<T, E> {
    public final Continuation continuation;

    public ObjectCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Throwable th) {
        Continuation continuation = this.continuation;
        Throwable cause = th.getCause();
        // Code is always -1; sdkReason holds the cause's text (null with no cause), title the
        // message.
        continuation.resumeWith(ResultKt.createFailure(new VirtualCareError(-1, cause != null ? cause.toString() : null, th.getMessage(), th.getLocalizedMessage())));
    }

    @Override
    public void onResponse(Object t, app.model.ErrorResponse errorResponse) {
        if (t != null || errorResponse != null) {
            if (t != null) {
                this.continuation.resumeWith(t);
            }
            if (errorResponse != null) {
                this.continuation.resumeWith(ResultKt.createFailure(ErrorSnackbars.fromSdkError(errorResponse)));
            }
        } else {
            this.continuation.resumeWith(null);
        }
    }
}
