package com.taldavo.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.api.model.enrollment.ConsumerEnrollment;
import app.api.service.GuestVisitCallback;
import app.api.service.ValidatingCallback;
import app.consumer.ConsumerMember;
import app.model.CalendarDate;
import app.model.EnrollmentStatus;
import app.model.ErrorResponse;
import app.model.provider.Provider;
import app.model.scheduling.SchedulingOptions;
import app.sdk.Environment;
import app.sdk.WelcomeDelegate;
import app.sdk.WelcomeRepository;
import app.visit.ChatHistory;
import app.visit.IntakeForm;
import app.visit.VisitDetails;
import backend.TelehealthServer;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK, created as the app creates it and pointed at the backend stand-in through the app's
 * setting, runs the account and visit calls of the app's jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkFlowTest {

    private TelehealthServer server;
    private AWSDKImpl sdk;

    @Before
    public void startBackendAndSdk() throws Exception {
        // The key given here must match the key set just below for initialization to be accepted.
        server = TelehealthServer.start(0, "flow-key");
        System.setProperty("telehealth.sdkBaseUrl", server.baseUrl());
        System.setProperty("telehealth.sdkApiKey", "flow-key");
        sdk = new AWSDKImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        // Cleared so a key changed by one test, as in the wrong-key test, does not carry into the
        // next.
        System.clearProperty("telehealth.sdkBaseUrl");
        System.clearProperty("telehealth.sdkApiKey");
        server.stop();
    }

    @Test
    public void initializeWithTheAppSettingFetchesLinksAndConfiguration() throws Exception {
        Await<Void> init = initialize();

        assertNull(init.error);
        assertTrue(sdk.isInitialized());
        assertNotNull(sdk.getBaseLink("userAuthWithCredentials"));
        assertEquals(3, sdk.getStates(sdk.getSupportedCountries().get(0)).size());
    }

    @Test
    public void wrongApiKeyIsRefusedWithTheSdkError() throws Exception {
        // Overrides the key set in setup before initializing, so the server refuses the call.
        System.setProperty("telehealth.sdkApiKey", "not-the-key");
        Await<Void> init = initialize();

        // A refused key arrives as an error response with status 403, not as a failure, so await()
        // returns normally.
        assertEquals(403, init.error.getHttpResponseCode());
        assertFalse(sdk.isInitialized());
    }

    @Test
    public void enrollSignInAndStartAVisitUntilTheProviderJoins() throws Exception {
        assertNull(initialize().error);

        ConsumerEnrollment enrollment = sdk.getConsumerManager().getNewConsumerEnrollment();
        enrollment.setFirstName("Ann");
        enrollment.setLastName("Lee");
        enrollment.setEmail("ann@flow.example");
        enrollment.setPassword("Secret123");
        enrollment.setDob(new CalendarDate(1990, 1, 2));
        enrollment.setGender("FEMALE");
        enrollment.setGenderIdentityKey("WOMAN");
        enrollment.setLegalResidence(sdk.getStates(sdk.getSupportedCountries().get(0)).get(0));
        enrollment.setAcceptedDisclaimer(true);
        Await<ConsumerMember> enrolled = new Await<>();
        // enrollConsumer declares a narrower error type, so the callback is passed through as().
        sdk.getConsumerManager().enrollConsumer(enrollment, enrolled.as());
        enrolled.await();
        // Null validation and null error together mean the form passed the SDK's checks and the
        // backend accepted it.
        assertNull(enrolled.validation);
        assertNull(enrolled.error);

        Await<EnrollmentStatus> wrong = new Await<>();
        sdk.authenticate("ann@flow.example", "wrong-password", wrong);
        wrong.await();
        // A bad password also comes back as an error response, here with 401.
        assertEquals(401, wrong.error.getHttpResponseCode());

        Await<EnrollmentStatus> auth = new Await<>();
        sdk.authenticate("ann@flow.example", "Secret123", auth);
        auth.await();
        assertNull(auth.error);

        Await<ConsumerMember> member = new Await<>();
        sdk.getConsumerManager().getConsumer(auth.value, member);
        member.await();
        ConsumerMember consumer = member.value;
        assertEquals("Ann", consumer.getFirstName());

        Await<List<SchedulingOptions>> practices = new Await<>();
        sdk.getPracticeProvidersManager().getPractices(consumer, practices);
        practices.await();
        assertEquals(2, practices.value.size());

        Await<List<Provider>> providers = new Await<>();
        // Null is passed for every filter argument.
        sdk.getPracticeProvidersManager().findProviders(consumer, null, null, null, null, null, null, null, null, providers);
        providers.await();
        assertEquals(3, providers.value.size());
        Provider provider = providers.value.get(1);
        assertEquals("Ben Okafor", provider.getFullName());

        Await<IntakeForm> context = new Await<>();
        sdk.getVisitManager().getVisitContext(consumer, provider, context);
        context.await();
        assertNull(context.error);

        Await<VisitDetails> built = new Await<>();
        sdk.getVisitManager().buildVisit(context.value, built.as());
        built.await();
        assertNull(built.error);
        VisitDetails visit = built.value;

        VisitPoll poll = new VisitPoll();
        // No answer comes through a single callback. The visit is polled, and the outcome shows up
        // later as an intent or as a failure.
        sdk.getVisitManager().startVisit(visit, null, new Intent(), poll);
        long deadline = System.currentTimeMillis() + 10_000;
        // Loops until the provider joins, something fails, or ten seconds pass. The message on the
        // last assertion tells a timeout apart from a failure.
        while (poll.intent == null && poll.failure == null && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertNull(poll.failure);
        assertNotNull("the provider never joined", poll.intent);
    }

    private Await<Void> initialize() throws InterruptedException {
        // The delegate is a stub: video invitations are off, initialize returns at once and launch
        // parameters are ignored. It exists only so the repository can be built.
        WelcomeRepository repository = new WelcomeRepository(new WelcomeDelegate() {
            @Override
            public boolean isVideoInvitationEnabled() {
                return false;
            }

            @Override
            public Object initialize(Map<Integer, ?> map, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public void updateLaunchParams(Uri uri) {
            }
        });
        // Gets the repository's default parameters for Production, the same map the app hands to
        // the SDK.
        @SuppressWarnings("unchecked")
        Map<Integer, Object> params = WelcomeRepository.access$defaultParams(repository, Environment.Production);
        Await<Void> init = new Await<>();
        sdk.initialize(params, init);
        init.await();
        return init;
    }

    private static void idle() throws InterruptedException {
        // Robolectric's main looper is paused, so callbacks posted to it run only when it is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep lets the SDK's background threads move forward between turns of the
        // looper.
        Thread.sleep(10);
    }

    /** Waits, turning the main looper, until the SDK answers. */
    static class Await<T> implements ValidatingCallback<T, ErrorResponse> {
        /**
         * volatile because callbacks may arrive on another thread. Each callback stores its data
         * before setting done, so the test sees that data once done is true.
         */
        volatile boolean done;
        T value;
        ErrorResponse error;
        Throwable failure;
        Map<String, String> validation;

        @Override
        public void onResponse(T response, ErrorResponse error) {
            this.value = response;
            this.error = error;
            done = true;
        }

        @Override
        public void onFailure(Throwable throwable) {
            this.failure = throwable;
            done = true;
        }

        @Override
        public void onValidationFailure(Map<String, String> results) {
            this.validation = results;
            done = true;
        }

        @SuppressWarnings("unchecked")
        <E extends ErrorResponse> ValidatingCallback<T, E> as() {
            // The unchecked double cast lets one object serve any error subtype. The callbacks
            // only ever store the error as ErrorResponse.
            return (ValidatingCallback<T, E>) (ValidatingCallback<T, ?>) this;
        }

        void await() throws InterruptedException {
            // Waits at most ten seconds. A timeout fails with "the SDK did not answer".
            long deadline = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < deadline) {
                idle();
            }
            assertTrue("the SDK did not answer", done);
            // Only a thrown failure fails the test here. Error responses and validation results
            // are left for the test to check.
            if (failure != null) {
                throw new AssertionError(failure);
            }
        }
    }

    /** Records what the visit poll reports. */
    static class VisitPoll implements GuestVisitCallback {
        /**
         * The polling loop reads both fields from the test thread, hence volatile.
         */
        volatile Intent intent;
        volatile Throwable failure;

        @Override
        public void onIntent(Intent response) {
            intent = response;
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
        }

        @Override
        public void onPollFailure(Throwable t) {
            failure = t;
        }

        @Override
        public void onResponse(Void response, ErrorResponse error) {
            // A response without an error means the visit started, so nothing is recorded. Errors,
            // validation results and poll failures all end up in failure, which stops the loop.
            if (error != null) {
                failure = new AssertionError(error.getHttpResponseCode() + " " + error);
            }
        }

        @Override
        public void onValidationFailure(Map<String, String> results) {
            failure = new AssertionError(results.toString());
        }

        /**
         * Chat, status, start, history and end updates are ignored, since the test waits only for
         * the join intent.
         */
        @Override
        public void onMessage(String chatMessage) {
        }

        @Override
        public void onStatus(int action) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onChat(ChatHistory history) {
        }

        @Override
        public void onEnd() {
        }
    }
}
