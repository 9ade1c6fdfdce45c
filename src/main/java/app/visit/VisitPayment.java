package app.visit;

/**
 * Extends VisitFeedback, so a payment also carries the feedback question and the provider.
 */
public interface VisitPayment extends VisitFeedback {
    String getPaymentType();

    double getPaymentAmount();
}
