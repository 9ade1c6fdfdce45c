/*
 * Adapts a validating response callback to a coroutine. A non-null value resumes normally, and an
 * error response resumes with the exception from ErrorSnackbars.fromSdkError. Transport failures
 * become a VirtualCareError with code -1 and the cause's text, and field validation failures
 * become a ValidationError wrapping the map.
 */
package app.state;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.care.listeners.ErrorSnackbars;

public final class ValidatingCallback<T, E extends app.model.ErrorResponse> implements app.api.service.ValidatingCallback<T, E> {
    public final Continuation continuation;

    public ValidatingCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Object t, app.model.ErrorResponse errorResponse) {
        if (t != null) {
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
        continuation.resumeWith(ResultKt.createFailure(new VirtualCareError(-1, cause != null ? String.valueOf(cause) : null, th.getMessage(), th.getLocalizedMessage())));
    }

    @Override
    public void onValidationFailure(Map map) {
        this.continuation.resumeWith(ResultKt.createFailure(new ValidationError(map)));
    }
}
