/*
 * Response callback without a result value that adds notices for a prepared provider, readiness
 * and cancellation.
 */
package app.api.service;

import app.model.ErrorResponse;
import app.model.provider.ProviderDetails;

public interface VisitCallback extends ResponseCallback<Void, ErrorResponse> {

    void onVisitPrepared(ProviderDetails provider);

    void onReady();

    void onCancel();
}
