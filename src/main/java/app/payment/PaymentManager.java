/*
 * Wraps the SDK's consumer payment manager, reached through SdkBridge, so a coroutine can wait for
 * a consumer's payment method. fetchPaymentMethod hands getPaymentMethod an AwaitCallback bound to
 * a SafeContinuation. It then returns either the value already delivered or the suspension marker,
 * after which the callback resumes the caller.
 */
package app.payment;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import app.disclaimer.SdkBridge;
import app.state.AwaitCallback;

import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentManager {
    public final SdkBridge awsdkRepository;
    public final app.api.service.PaymentService paymentService;

    public PaymentManager(SdkBridge sdkBridge) {
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        this.awsdkRepository = sdkBridge;
        // Read once at construction, but fetchPaymentMethod asks the bridge again rather than
        // using this field.
        this.paymentService = sdkBridge.getConsumerPaymentManager();
    }

    // Suspends until the SDK callback delivers the consumer's payment method.
    public final Object fetchPaymentMethod(app.consumer.ConsumerMember consumer, Continuation<? super PaymentMethod> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        AwaitCallback awaitCallback = new AwaitCallback(safeContinuation);
        Intrinsics.checkNotNullParameter(awaitCallback, "it");
        this.awsdkRepository.getConsumerPaymentManager().getPaymentMethod(consumer, awaitCallback);
        // getOrThrow returns the result if the callback already resumed and rethrows a failure;
        // otherwise it returns COROUTINE_SUSPENDED, which is passed back so the caller suspends.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }
}
