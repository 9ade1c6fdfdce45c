package app.api.service;

import app.model.ErrorResponse;
import app.visit.IntakeForm;
import app.visit.VisitDetails;

/**
 * A ValidatingCallback that is used for visit transfer requests.
 */
public interface VisitTransferCallback extends ValidatingCallback<Void, ErrorResponse> {

    /**
     * Called when an intake form has been loaded.
     *
     * @param intakeForm the form
     */
    void onLoaded(IntakeForm intakeForm);

    /**
     * Called when the Consumer has been transferred.
     *
     * @param details the details
     */
    void onTransferred(VisitDetails details);

    /**
     * Called when the transfer has been declined.
     */
    void onDeclined();

    /**
     * Called when the transfer has been accepted.
     *
     * @param details the details
     */
    void onAccepted(VisitDetails details);
}
