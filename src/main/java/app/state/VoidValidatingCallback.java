/*
 * Resumes a coroutine for a validated request with no body. With neither value nor error it
 * resumes with Unit, and an error response resumes with the exception from
 * ErrorSnackbars.fromSdkError. A transport failure becomes a VirtualCareError with code -1, and a
 * validation failure becomes a ValidationError wrapping the field map.
 */
package app.state;

import java.util.Map;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.care.listeners.ErrorSnackbars;

public final class VoidValidatingCallback implements app.api.service.ValidatingCallback<Void, app.model.ErrorResponse> {
    public final Continuation continuation;

    public VoidValidatingCallback(Continuation continuation) {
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

    @Override
    public void onValidationFailure(Map map) {
        this.continuation.resumeWith(ResultKt.createFailure(new ValidationError(map)));
    }
}
