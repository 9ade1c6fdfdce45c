package app.api.model.enrollment;

import app.consumer.ConsumerAccount;

/**
 * A consumer enrollment request.
 */
public interface ConsumerEnrollment extends ConsumerAccount {

    /**
     * @return true if the consumer has accepted the disclaimer, false otherwise
     */
    boolean isAcceptedDisclaimer();

    /**
     * @param acceptedDisclaimer true if the consumer has accepted the disclaimer, false otherwise
     */
    void setAcceptedDisclaimer(boolean acceptedDisclaimer);
}
