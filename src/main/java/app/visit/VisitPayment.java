package app.visit;

import app.model.Address2;

/**
 * Extends VisitFeedback, so a payment also carries the feedback question and the provider.
 */
public interface VisitPayment extends VisitFeedback {
    String getPaymentType();

    double getPaymentAmount();

    Address2 getConsumerBillingAddress();
}
