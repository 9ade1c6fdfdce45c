/*
 * Turns the results of a validating callback into a coroutine resume. A value, or the absence of
 * an error, resumes with the value, and a service error resumes with the exception from
 * ErrorSnackbars.fromSdkError. Transport failures become a VirtualCareError with code -1, and
 * field validation failures become a ValidationError holding the map.
 */
package app.state;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.care.listeners.ErrorSnackbars;

public final class NetworkCallback<T, E extends app.model.ErrorResponse> implements app.api.service.ValidatingCallback<T, E> {
    public final Continuation continuation;

    public NetworkCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Object t, app.model.ErrorResponse errorResponse) {
        // The error response must be a ServiceError or null, or this cast throws
        // ClassCastException. When both arguments are null, the coroutine resumes with null.
        app.model.ServiceError serviceError = (app.model.ServiceError) errorResponse;
        if (t != null || serviceError == null) {
            this.continuation.resumeWith(t);
        }
        if (serviceError != null) {
            this.continuation.resumeWith(ResultKt.createFailure(ErrorSnackbars.fromSdkError(serviceError)));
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
