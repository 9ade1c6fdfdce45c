package app.api.service;

import app.consumer.ConsumerMember;
import app.model.ErrorResponse;
import app.payment2.PaymentForm;
import app.visit.VisitDetails;

import com.taldavo.sdk.entity.billing.PaymentMethod;

/**
 * Deals with payments.
 */
public interface PaymentService {

    /**
     * Gets the payment method that is associated with a {@link VisitDetails}.
     *
     * @param visitDetails the visit whose payment method is to be fetched
     * @param callback a callback that is executed on success or failure
     */
    void getPaymentMethod(VisitDetails visitDetails,
            ResponseCallback<PaymentMethod, ErrorResponse> callback);

    /**
     * Gets the payment method that is associated with a consumer.
     *
     * @param consumer the consumer whose payment method is to be fetched
     * @param callback a callback that is executed on success or failure
     */
    void getPaymentMethod(ConsumerMember consumer,
            ResponseCallback<PaymentMethod, ErrorResponse> callback);

    /**
     * Gets a new payment request that can be used to update a payment method for a consumer via {@link
     * PaymentService#updatePaymentMethod(PaymentForm, ValidatingCallback)}.
     *
     * @return a new PaymentForm
     */
    PaymentForm getNewCreatePaymentRequest(ConsumerMember consumer);

    /**
     * Saves or updates a consumer's payment settings.
     *
     * @param requestPayment the payment request
     * @param callback a callback that is executed on success or failure
     */
    void updatePaymentMethod(PaymentForm requestPayment,
            ValidatingCallback<PaymentMethod, ErrorResponse> callback);
}
