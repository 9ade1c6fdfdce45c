/*
 * Validating callback without a result value that adds error-with-HTTP-code and polling-failure
 * notices.
 */
package app.api.service;

import app.model.ErrorResponse;

public interface EnrollmentCallback extends ValidatingCallback<Void, ErrorResponse> {

    void onError(String message, int httpcode);

    void onPollFailure(Throwable t);
}
