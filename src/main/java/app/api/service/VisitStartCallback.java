/*
 * Response callback without a result value that adds notices for returned Intents, completion,
 * retry and polling failures.
 */
package app.api.service;

import android.content.Intent;

import app.model.ErrorResponse;

public interface VisitStartCallback extends ResponseCallback<Void, ErrorResponse> {

    void onIntent(Intent response);

    void onDone();

    void onRetry();

    void onPollFailure(Throwable t);
}
