/*
 * Wraps an SDK client and exposes its managers, configuration and launch parameters, and adds a
 * few derived name lists and lookups. It also holds the current consumer. setConsumer must run
 * before getConsumer, registerServiceKey or getNewConsumerUpdate, because those throw an
 * uninitialized-property exception while the field is null. initialize and registerServiceKey turn
 * the client's callback calls into suspending calls: each hands the client a VoidCallback built
 * around a SafeContinuation. Every state lookup goes through getStates, which asks the client for
 * the states of the first supported country.
 */
package app.disclaimer;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.valvaTra.VisitManagerProvider;
import app.sdk.WelcomeDelegate;
import app.state.VoidCallback;
import app.util.GuestDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The overrides initialize, isVideoInvitationEnabled, getLaunchParams, getVisitManager and
 * updateLaunchParams forward to the client.
 */
public final class SdkBridge implements WelcomeDelegate, VisitManagerProvider, GuestDelegate {
    /**
     * Null until it is assigned. Because the field is public it can be set directly, which skips
     * the non-null check in setConsumer.
     */
    public app.consumer.ConsumerMember consumer;
    /**
     * Set once in the constructor. Every getter reads from it on demand, and this class caches
     * nothing.
     */
    public final sdk.client.SdkClient awsdk;

    // Suspends until the SDK reports that initialization has finished.
    @Override
    public Object initialize(Map<Integer, ? extends Object> map, Continuation<? super Unit> continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A SafeContinuation over the intercepted continuation lets the callback finish either
        // before or after getOrThrow runs.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // VoidCallback is handed safeContinuation, and it is the only link from the client's
        // completion back to this coroutine.
        VoidCallback callback = new VoidCallback(safeContinuation);
        Intrinsics.checkNotNullParameter(callback, "it");
        awsdk.initialize((Map) map, callback);
        // getOrThrow returns the value if the callback already completed, rethrows if it completed
        // with a failure, and otherwise returns COROUTINE_SUSPENDED.
        Object result = safeContinuation.getOrThrow();
        if (result == suspended) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        // COROUTINE_SUSPENDED tells the caller that the result arrives later by resumption.
        // Otherwise the call finished synchronously and Unit is returned.
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    // Suspends until the SDK reports that the service key was added to the consumer.
    public final Object registerServiceKey(String serviceKey, Continuation<? super Unit> continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        VoidCallback callback = new VoidCallback(safeContinuation);
        Intrinsics.checkNotNullParameter(callback, "it");
        // getConsumer is evaluated before the client is called, so a missing consumer throws
        // before any callback is registered.
        awsdk.getConsumerManager().valraTo(getConsumer(), serviceKey, callback);
        // Same suspension handling as initialize: a completion already delivered returns Unit,
        // otherwise the call suspends.
        Object result = safeContinuation.getOrThrow();
        if (result == suspended) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    // Sorted gender identities, with the last entry moved to the front.
    public final List<app.consumer.GenderIdentity> getGenderIdentities() {
        app.model.AppConfig configuration = awsdk.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
        List genderIdentities = configuration.getGenderIdentities();
        Intrinsics.checkNotNullExpressionValue(genderIdentities, "awsdk.configuration.genderIdentities");
        GenderIdentityComparator comparator = new GenderIdentityComparator<>();
        // The order comes from GenderIdentityComparator wrapped in GenderIdentityOrder. The copy
        // is mutable so that it can be rearranged below.
        List sorted = CollectionsKt.toMutableList(CollectionsKt.sortedWith(genderIdentities, new GenderIdentityOrder<>(comparator)));
        // last throws on an empty list, so the configuration must supply at least one identity.
        Object last = CollectionsKt.last(sorted);
        ArrayList sortedList = (ArrayList) sorted;
        // Example: sorted [A, B, C]; inserting C at 0 gives [C, A, B, C], and removing index 3
        // gives [C, A, B]. A single [A] stays [A].
        sortedList.add(0, last);
        // The last index is computed after the insert, so it points at the duplicate that the
        // insert left at the end.
        sortedList.remove(CollectionsKt.getLastIndex(sorted));
        return sorted;
    }

    /**
     * The client is required and is the only constructor input.
     */
    public SdkBridge(sdk.client.SdkClient awsdk) {
        Intrinsics.checkNotNullParameter(awsdk, "awsdk");
        this.awsdk = awsdk;
    }

    @Override
    public boolean isVideoInvitationEnabled() {
        // Launch parameters are read fresh on every call.
        return awsdk.getLaunchParams().hasFeature("VIDEO_INVITATION");
    }

    public final app.api.service.ConsumerService getConsumerManager() {
        // checkNotNullExpressionValue throws at once if the client returns null, so this getter
        // and the other manager getters like it return non-null or fail here.
        app.api.service.ConsumerService consumerManager = awsdk.getConsumerManager();
        Intrinsics.checkNotNullExpressionValue(consumerManager, "awsdk.consumerManager");
        return consumerManager;
    }

    public final app.model.State findStateByName(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        Iterable states = getStates();
        app.model.State match = null;
        Object found = null;
        if (states != null) {
            // Matching is exact and case-sensitive, and the first match wins. Example: for states
            // [Ohio, Texas], "texas" yields null. A null states list also yields null.
            for (Object state : states) {
                if (Intrinsics.areEqual(((app.model.State) state).getName(), title)) {
                    found = state;
                    break;
                }
            }
            match = (app.model.State) found;
            return match;
        }
        return match;
    }

    public final List<String> getBiologicalSexNames() {
        List<String> names = new ArrayList<>();
        app.model.AppConfig configuration = awsdk.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
        Iterable biologicalSexes = configuration.getBiologicalSexes();
        // A null list from the configuration gives an empty result.
        if (biologicalSexes != null) {
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(biologicalSexes, 10));
            for (app.consumer.GenderInfo sex : (Iterable<app.consumer.GenderInfo>) biologicalSexes) {
                Intrinsics.checkNotNullExpressionValue(sex, "sex");
                String name;
                // Only the exact text "Unknown" is relabelled as "Other or unknown". Any other
                // text passes through unchanged, in configuration order.
                if (Intrinsics.areEqual(sex.getGenderText(), "Unknown")) {
                    name = "Other or unknown";
                } else {
                    name = sex.getGenderText();
                    Intrinsics.checkNotNullExpressionValue(name, "sex.genderText");
                }
                results.add(names.add(name));
            }
        }
        return names;
    }

    public final app.consumer.ConsumerMember getConsumer() {
        app.consumer.ConsumerMember consumer = this.consumer;
        // Throws an uninitialized-property exception naming consumer while setConsumer has not
        // run.
        if (consumer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consumer");
            throw null;
        }
        return consumer;
    }

    @Override
    public app.model.FeatureSet getLaunchParams() {
        app.model.FeatureSet launchParams = awsdk.getLaunchParams();
        Intrinsics.checkNotNullExpressionValue(launchParams, "awsdk.launchParams");
        return launchParams;
    }

    @Override
    public app.api.service.VisitService getVisitManager() {
        app.api.service.VisitService visitManager = awsdk.getVisitManager();
        Intrinsics.checkNotNullExpressionValue(visitManager, "awsdk.visitManager");
        return visitManager;
    }

    public final app.api.service.AppointmentService getConsumerAppointmentManager() {
        app.api.service.AppointmentService consumerAppointmentManager = awsdk.getConsumerAppointmentManager();
        Intrinsics.checkNotNullExpressionValue(consumerAppointmentManager, "awsdk.consumerAppointmentManager");
        return consumerAppointmentManager;
    }

    public final List<app.model.State> getStates() {
        // Calls the client again each time. getStateNames and findStateByName treat a null result
        // as no states.
        return awsdk.getStates(getDefaultCountry());
    }

    public final String getConsumerMiddleNameHandling() {
        app.model.AppConfig configuration = awsdk.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
        String consumerMiddleNameHandling = configuration.getConsumerMiddleNameHandling();
        Intrinsics.checkNotNullExpressionValue(consumerMiddleNameHandling, "awsdk.configuration.consumerMiddleNameHandling");
        return consumerMiddleNameHandling;
    }

    public final app.model.Address getNewAddress() {
        app.model.Address newAddress = awsdk.getNewAddress();
        Intrinsics.checkNotNullExpressionValue(newAddress, "awsdk.newAddress");
        return newAddress;
    }

    public final app.consumer.ConsumerSettings getNewConsumerUpdate() {
        app.api.service.ConsumerService consumerManager = awsdk.getConsumerManager();
        // Reads the field directly, with the same null guard that getConsumer uses.
        app.consumer.ConsumerMember consumer = this.consumer;
        if (consumer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consumer");
            throw null;
        }
        app.consumer.ConsumerSettings newConsumerUpdate = consumerManager.getNewConsumerUpdate(consumer);
        Intrinsics.checkNotNullExpressionValue(newConsumerUpdate, "awsdk.consumerManager.ge\u2026wConsumerUpdate(consumer)");
        return newConsumerUpdate;
    }

    public final app.api.service.PaymentService getConsumerPaymentManager() {
        app.api.service.PaymentService consumerPaymentManager = awsdk.getConsumerPaymentManager();
        Intrinsics.checkNotNullExpressionValue(consumerPaymentManager, "awsdk.consumerPaymentManager");
        return consumerPaymentManager;
    }

    public final app.api.service.MessageService getSecureMessageManager() {
        app.api.service.MessageService secureMessageManager = awsdk.getSecureMessageManager();
        Intrinsics.checkNotNullExpressionValue(secureMessageManager, "awsdk.secureMessageManager");
        return secureMessageManager;
    }

    public final List<String> getStateNames() {
        List<String> names = new ArrayList<>();
        Iterable states = getStates();
        // Names come out in getStates order, and a null states list gives an empty list.
        if (states != null) {
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
            for (app.model.State state : (Iterable<app.model.State>) states) {
                String name = state.getName();
                Intrinsics.checkNotNullExpressionValue(name, "state.name");
                results.add(names.add(name));
            }
        }
        return names;
    }

    // True when the middle name is collected in full or as an initial.
    public final boolean isMiddleNameEnabled() {
        String handling = getConsumerMiddleNameHandling();
        // The comparison is case-sensitive. "fullname" or any value other than these two gives
        // false.
        return handling.equals("FULLNAME") || handling.equals("INITIAL");
    }

    public final app.api.service.PharmacyService getConsumerPharmacyManager() {
        app.api.service.PharmacyService consumerPharmacyManager = awsdk.getConsumerPharmacyManager();
        Intrinsics.checkNotNullExpressionValue(consumerPharmacyManager, "awsdk.consumerPharmacyManager");
        return consumerPharmacyManager;
    }

    public final app.api.service.ProviderSearchService getPracticeProvidersManager() {
        app.api.service.ProviderSearchService practiceProvidersManager = awsdk.getPracticeProvidersManager();
        Intrinsics.checkNotNullExpressionValue(practiceProvidersManager, "awsdk.practiceProvidersManager");
        return practiceProvidersManager;
    }

    /**
     * Must run before getConsumer, valraTo or getNewConsumerUpdate.
     */
    public final void setConsumer(app.consumer.ConsumerMember consumer) {
        Intrinsics.checkNotNullParameter(consumer, "<set-?>");
        this.consumer = consumer;
    }

    public final app.model.Country getDefaultCountry() {
        // The first supported country is the default, so the list must be non-empty for get(0) to
        // succeed.
        Object country = awsdk.getSupportedCountries().get(0);
        Intrinsics.checkNotNullExpressionValue(country, "awsdk.supportedCountries[0]");
        return (app.model.Country) country;
    }

    @Override
    public void updateLaunchParams(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Hands the uri straight to the client, which owns the launch parameters.
        awsdk.updateLaunchParams(uri);
    }

    public final app.model.AppConfig getConfiguration() {
        // getGenderIdentities, getBiologicalSexNames and getConsumerMiddleNameHandling read the
        // configuration from the client directly rather than through this getter.
        app.model.AppConfig configuration = awsdk.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
        return configuration;
    }
}
