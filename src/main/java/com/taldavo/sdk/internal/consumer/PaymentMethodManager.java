package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.billing.CreatePaymentRequestImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import sdk.client.api.util.CreditCardUtil;
import app.api.service.PaymentService;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;
import app.model.Country;
import app.model.ErrorResponse;
import app.model.State;
import app.payment2.CardType;
import app.payment2.PaymentForm;
import app.consumer.ConsumerMember;
import app.visit.VisitDetails;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Internal SDK payment method-related service provider implementation.
 *
 * <p>Used to add/update a payment method for a Visit or Consumer.</p>
 *
 */
public class PaymentMethodManager extends BaseApiService implements PaymentService {

    private static final String TAG = "com.taldavo.sdk.internal.b.d";

    public PaymentMethodManager(@NonNull final SdkClient sdk) {
        super(sdk);
    }

    /**
     * Gets the pre-filled payment form for a visit's consumer. Any properties which are known about the consumer will
     * have their values set in the pre-filled payment form.
     *
     * @param visit The {@link Visit} for which to retrieve the payment form to request a {@link PaymentMethod} for
     * @return The pre-filled payment form.
     */
    @NonNull
    public PaymentForm getNewCreatePaymentRequest(@NonNull final VisitDetails visit) {
        return new CreatePaymentRequestImpl(visit);
    }

    /**
     * Get the pre-filled payment form for a Consumer. Any properties which are known about the consumer will have their
     * values set in the pre-filled payment form.
     *
     * @param consumer The {@link ConsumerMember} for whom to retrieve the payment form to request a {@link PaymentMethod} for
     * @return The pre-filled payment form.
     */
    @NonNull
    @Override
    public PaymentForm getNewCreatePaymentRequest(@NonNull final ConsumerMember consumer) {
        return new CreatePaymentRequestImpl(consumer);
    }

    /**
     * Requests the payment method associated with this {@link Visit} and delivers it to the {@link ResponseCallback}.
     *
     * @param visit                The {@link Visit} for which to retrieve payment method information associated with that consumer
     * @param paymentMethodCallback The callback indicating success with an {@link PaymentMethod} or an error with the {@link ErrorResponse}
     */
    @Override
    public void getPaymentMethod(@NonNull final VisitDetails visit,
                                 @NonNull final ResponseCallback<PaymentMethod, ErrorResponse> paymentMethodCallback) {
        SdkLogger.debug(TAG, "getPaymentMethod(visit) starting");

        // The visit must be a VisitImpl. The payment link is taken from the visit's consumer, not
        // from the visit itself.
        final AbsSDKEntity consumer = ((VisitImpl) visit).getVisitConsumer();
        final String apiUrl = consumer.getLink("payment").getUrl();
        ValidationUtils.validateAll(
                new ValidationUtils.LinkSupportedCheck(consumer, "payment")
        );
        requestPaymentMethod(apiUrl, paymentMethodCallback);
    }

    /**
     * Requests the payment method associated with this {@link ConsumerMember} and delivers it to the {@link ResponseCallback}.
     *
     * @param consumer             The {@link ConsumerMember} for which to retrieve payment method information for
     * @param paymentMethodCallback The callback indicating success with an {@link PaymentMethod} or an error with the {@link ErrorResponse}
     */
    @Override
    public void getPaymentMethod(@NonNull final ConsumerMember consumer,
                                 @NonNull final ResponseCallback<PaymentMethod, ErrorResponse> paymentMethodCallback) {
        SdkLogger.debug(TAG, "getPaymentMethod(consumer) starting");
        // The consumer must extend AbsSDKEntity to expose its links; other ConsumerMember
        // implementations fail this cast.
        final AbsSDKEntity abstractConsumer = (AbsSDKEntity) consumer;
        final String apiUrl = abstractConsumer.getLink("payment").getUrl();
        ValidationUtils.validateAll(
                new ValidationUtils.LinkSupportedCheck(abstractConsumer, "payment")
        );
        requestPaymentMethod(apiUrl, paymentMethodCallback);
    }

    /**
     * Retrieves the list of valid states for the given {@link Country}, which can be used in payment method requests.
     *
     * @param country The country for which to retrieve its valid states
     * @return The list of states for the given {@link Country}
     */
    @NonNull
    public List<State> getValidPaymentMethodStates(@NonNull final Country country) {
        return getSdk().getCountryWithStates(country).getStates();
    }

    /**
     * Update the consumer's payment method on the server.
     *
     * @param form           The {@link PaymentForm} with which to update the {@link ConsumerMember}'s payment method
     * @param updateCallback The callback indicating success with an {@link PaymentMethod} or an error with the {@link ErrorResponse}
     */
    @Override
    public void updatePaymentMethod(@NonNull final PaymentForm form,
                                    @NonNull final ValidatingCallback<PaymentMethod, ErrorResponse> updateCallback) {
        SdkLogger.debug(TAG, "updatePaymentMethod starting");
        // The form must be a CreatePaymentRequestImpl; any other PaymentForm implementation fails
        // here with a ClassCastException.
        final CreatePaymentRequestImpl paymentRequest = (CreatePaymentRequestImpl) form;
        // The payment link is required because its URL is the target of the update request further
        // down.
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("payment link", paymentRequest.getPaymentLink() != null)
        );
        // Field errors are collected together rather than stopping at the first one, so the
        // callback receives every failing field at once.
        final HashMap<String, String> validations = new HashMap<>();
        validateCreatePaymentRequest(form, validations);
        // Any single entry blocks the network call; the server is contacted only when the form
        // passes all local checks.
        if (!validations.isEmpty()) {
            // there are validation errors. fail
            updateCallback.onValidationFailure(validations);
            return;
        }
        final String apiUrl = paymentRequest.getPaymentLink().getUrl();
        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        // The update callback is wrapped in ErrorParsingCallback, while the read path passes its
        // callback through directly.
        api.updatePaymentMethod(getUserAuth(apiUrl), getEndpoint(apiUrl), paymentRequest)
                .enqueue(new ErrorParsingCallback<>(updateCallback));
    }

    private void requestPaymentMethod(@NonNull final String apiUrl,
                                      @NonNull final ResponseCallback<PaymentMethod, ErrorResponse> paymentMethod) {
        // The token is resolved for this specific URL and must identify a consumer before the
        // request is built.
        final String opaqueAuthToken = getUserAuth(apiUrl);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(opaqueAuthToken)
        );
        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        api.getPaymentMethod(opaqueAuthToken, getEndpoint(apiUrl)).enqueue(new ErrorParsingCallback<>(paymentMethod));
    }

    /**
     * Results are added to the caller's map, which is never cleared, so earlier entries survive.
     * An empty map after the call means the form passed. Each key holds at most one code.
     */
    public void validateCreatePaymentRequest(@NonNull final PaymentForm form,
                                             @NonNull final Map<String, String> validations) {
        final List<CardType> cardTypes = getSdk().getCreditCardTypes();
        if (TextUtils.isEmpty(form.getNameOnCard())) {
            validations.put("createPaymentRequest.nameOnCard", "FIELD_REQUIRED");
        }
        if (TextUtils.isEmpty(form.getCreditCardNumber())) {
            validations.put("createPaymentRequest.creditCardNumber", "FIELD_REQUIRED");
        } else {
            // the number must match the pattern of one of the known card types
            final String creditCardNumber = form.getCreditCardNumber();
            // The matched type is only tested for null, so if several types match, which one wins
            // has no effect.
            CardType matchedCardType = null;
            for (final CardType cardType : cardTypes) {
                final String regex = cardType.getRegex();
                // Types with an empty regex are skipped. The number is trimmed only for matching,
                // so surrounding spaces do not cause a format error.
                if (!TextUtils.isEmpty(regex) && Pattern.compile(regex).matcher(creditCardNumber.trim()).matches()) {
                    matchedCardType = cardType;
                    break;
                }
            }
            if (matchedCardType == null) {
                validations.put("createPaymentRequest.creditCardNumber", "FIELD_INVALID_FORMAT");
            }
        }
        if (TextUtils.isEmpty(form.getCreditCardSecCode())) {
            validations.put("createPaymentRequest.creditCardSecCode", "FIELD_REQUIRED");
        } else {
            final CreditCardUtil creditCardUtil = getSdk().getCreditCardUtil();
            final String card = form.getCreditCardNumber();
            final String secCode = form.getCreditCardSecCode();
            // The security code length is checked against the card type that CreditCardUtil
            // resolves, not against the regex match above.
            final CardType cardType = creditCardUtil.getCardType(card);
            // If no card type is resolved, the code is reported invalid even when its length looks
            // plausible.
            final boolean validSecCode = cardType != null && secCode.length() == cardType.getCvvLength();
            if (!validSecCode) {
                validations.put("createPaymentRequest.creditCardSecCode", "FIELD_INVALID_VALUE");
            }
        }
        if (form.getCreditCardMonth() < 1 || form.getCreditCardMonth() > 12) {
            validations.put("createPaymentRequest.creditCardMonth", "FIELD_OUT_OF_RANGE");
        }
        final String year = Integer.toString(form.getCreditCardYear());
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, which matches the 1-12 range
        // checked above.
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Only four-digit years are accepted. A two-digit year such as 27 is reported as a format
        // error and is not read as 2027.
        if (year.length() != 4) {
            validations.put("createPaymentRequest.creditCardYear", "FIELD_INVALID_FORMAT");
        } else if (form.getCreditCardYear() < currentYear
                || (form.getCreditCardYear() == currentYear && form.getCreditCardMonth() < currentMonth)) {
            validations.put("createPaymentRequest.creditCardYear", "FIELD_INVALID_VALUE");
        }
        // requires address1, and proper length for address1 and address2.
        if (TextUtils.isEmpty(form.getAddress1())) {
            validations.put("createPaymentRequest.address1", "FIELD_REQUIRED");
        } else if (!ValidationUtils.isValidLength(form.getAddress1(), false)) {
            validations.put("createPaymentRequest.address1", "FIELD_INVALID_FORMAT");
        }
        if (!ValidationUtils.isValidLength(form.getAddress2(), false)) {
            validations.put("createPaymentRequest.address2", "FIELD_INVALID_FORMAT");
        }
        // The zip is mandatory for a payment form, and errors are recorded under the creditCardZip
        // key.
        ValidationUtils.checkZipCodeRequired(true, "createPaymentRequest.creditCardZip", form.getCreditCardZip(), validations);

        // Logging happens whether or not any validations were recorded.
        logRequest("createPaymentRequest", validations);
    }

}
