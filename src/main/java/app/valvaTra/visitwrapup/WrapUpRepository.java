/*
 * Sends the wrap-up results of a visit to the SDK's visit service and exposes each request as a
 * Kotlin suspend function. Each submit method wraps the caller's continuation in a
 * SafeContinuation and hands it to a callback object. It then starts the service request with that
 * callback and returns either the suspension marker or Unit, depending on whether the callback has
 * already resumed. visitSummary must be set before submitVisitFeedback is called, and
 * WrapUpObserver reads the same summary.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.state.VoidCallback;
import app.state.VoidValidatingCallback;

import app.visit.VisitFeedback;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WrapUpRepository {

    /**
     * Source of both the visit service used below and the configuration that WrapUpObserver reads.
     */
    public final SdkBridge awsdkRepository;
    public boolean ratingsEnabled;
    public boolean feedbackEnabled;
    /**
     * Null until assigned; reading it in that state throws UninitializedPropertyAccessException.
     */
    public VisitFeedback visitSummary;

    public WrapUpRepository(SdkBridge awsdkRepository) {
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        this.awsdkRepository = awsdkRepository;
    }

    /**
     * Suspend function in continuation-passing form: the last argument is the caller's
     * continuation, and the return value is either Unit or COROUTINE_SUSPENDED.
     */
    public final Object submitVisitFeedback(app.visit.VisitDetails visitDetails, Continuation<? super Unit> dataCompletion) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Intercepting first makes the later resume run on the caller's dispatcher;
        // SafeContinuation accepts a single resume and throws on a second one.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(dataCompletion));
        VoidValidatingCallback it = new VoidValidatingCallback(safeContinuation);
        Intrinsics.checkNotNullParameter(it, "it");
        app.api.service.VisitService visitManager = awsdkRepository.getVisitManager();
        VisitFeedback visitFeedback = visitSummary;
        // Throws before any request is made if visitSummary was never set.
        if (visitFeedback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("visitSummary");
            throw null;
        }
        visitManager.sendVisitFeedback(visitDetails, visitFeedback.getConsumerFeedbackQuestion(), it);
        // If the callback already resumed synchronously, getOrThrow returns its value or rethrows
        // its exception; otherwise it returns COROUTINE_SUSPENDED and the callback resumes the
        // caller later.
        Object result = safeContinuation.getOrThrow();
        if (result == coroutineSuspended) {
            Intrinsics.checkNotNullParameter(dataCompletion, "frame");
        }
        // Returning the marker tells the coroutine machinery to wait; any other result means the
        // request finished, and Unit is the value.
        if (result == coroutineSuspended) {
            return result;
        }
        return unit;
    }

    public final Object submitRatings(app.visit.VisitDetails visitDetails, VisitRating ratings, Continuation<? super Unit> dataCompletion) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(dataCompletion));
        // Unlike the other two requests, this one uses VoidCallback rather than
        // VoidValidatingCallback.
        VoidCallback it = new VoidCallback(safeContinuation);
        Intrinsics.checkNotNullParameter(it, "it");
        // Both ratings go in one request: for VisitRating(4, 5) the service receives provider
        // rating 4 and visit rating 5.
        awsdkRepository.getVisitManager().sendRatings(visitDetails, ratings.providerRating, ratings.visitRating, it);
        Object result = safeContinuation.getOrThrow();
        if (result == coroutineSuspended) {
            Intrinsics.checkNotNullParameter(dataCompletion, "frame");
        }
        if (result == coroutineSuspended) {
            return result;
        }
        return unit;
    }

    public final Object submitVisitSummaryReport(app.visit.VisitDetails visitDetails, Set<String> set, Continuation<? super Unit> dataCompletion) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(dataCompletion));
        VoidValidatingCallback it = new VoidValidatingCallback(safeContinuation);
        Intrinsics.checkNotNullParameter(it, "it");
        // The set of strings is passed unchanged, together with the flag true.
        awsdkRepository.getVisitManager().sendVisitSummaryReport(visitDetails, set, true, it);
        Object result = safeContinuation.getOrThrow();
        if (result == coroutineSuspended) {
            Intrinsics.checkNotNullParameter(dataCompletion, "frame");
        }
        if (result == coroutineSuspended) {
            return result;
        }
        return unit;
    }

    /**
     * Value pair of the two star ratings, with equality and hashing based on both fields.
     */
    public static final class VisitRating {

        public final int providerRating;
        public final int visitRating;

        public VisitRating(int providerRating, int visitRating) {
            this.providerRating = providerRating;
            this.visitRating = visitRating;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once. Otherwise both fields must match on another
            // VisitRating, and null or any other type is unequal.
            if (this != obj) {
                if (obj instanceof VisitRating) {
                    VisitRating visitRating = (VisitRating) obj;
                    if (providerRating == visitRating.providerRating && this.visitRating == visitRating.visitRating) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, provider 4 and visit 5 give 4 * 31 + 5 = 129, while provider 5 and
            // visit 4 give 159, so swapped values hash differently.
            return providerRating * 31 + this.visitRating;
        }

        @Override
        public String toString() {
            return new StringBuilder("VisitRating(providerRating=").append(providerRating).append(", visitRating=")
                    .append(this.visitRating).append(")").toString();
        }
    }
}
