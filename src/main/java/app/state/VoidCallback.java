/*
 * Resumes a coroutine waiting on a request that returns no body. With neither value nor error it
 * resumes with Unit, and with an error response it resumes with the exception from
 * ErrorSnackbars.fromSdkError. onFailure resumes with a VirtualCareError built from the
 * throwable's cause, message and localized message.
 */
package app.state;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.care.listeners.ErrorSnackbars;

public final class VoidCallback implements app.api.service.ResponseCallback<Void, app.model.ErrorResponse> {
    public final Continuation continuation;

    public VoidCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Void t, app.model.ErrorResponse errorResponse) {
        if (t != null || errorResponse != null) {
            if (errorResponse != null) {
                this.continuation.resumeWith(ResultKt.createFailure(ErrorSnackbars.fromSdkError(errorResponse)));
            }
        } else {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        Continuation continuation = this.continuation;
        Throwable cause = th.getCause();
        continuation.resumeWith(ResultKt.createFailure(new VirtualCareError(-1, cause != null ? cause.toString() : null, th.getMessage(), th.getLocalizedMessage())));
    }
}
