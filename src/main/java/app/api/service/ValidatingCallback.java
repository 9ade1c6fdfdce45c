package app.api.service;

import app.model.ErrorResponse;

import java.util.Map;

/**
 * A ResponseCallback that is also notified when a validation error occurs.
 *
 * @param <T> the response type
 * @param <E> the error type
 */
public interface ValidatingCallback<T, E extends ErrorResponse> extends ResponseCallback<T, E> {

    /**
     * Receives validation results as a map of String keys to String values, separately from the
     * inherited onResponse and onFailure paths.
     */
    void onValidationFailure(Map<String, String> results);
}
