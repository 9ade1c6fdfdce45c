/*
 * Extends VisitFeedback with a payment type, an amount as a double and a billing address.
 */
package app.visit;

import app.model.Address;

public interface VisitPayment extends VisitFeedback {
    String getPaymentType();

    double getPaymentAmount();

    Address getConsumerBillingAddress();
}
