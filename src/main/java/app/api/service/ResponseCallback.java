package app.api.service;

import app.model.ErrorResponse;

/**
 * Informs interested parties of a result.
 *
 * @param <T> the type of the response value
 * @param <E> the type of the error value
 */
public interface ResponseCallback<T, E extends ErrorResponse> {

    /**
     * Called when the request completes. The response object can be null.
     *
     * @param response the response object
     * @param error the error object or null if no error
     */
    void onResponse(T response, E error);

    /**
     * Called when the request fails.
     *
     * @param throwable the throwable
     */
    void onFailure(Throwable throwable);
}
