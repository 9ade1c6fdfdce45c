/*
 * Holds the SDK client's connection settings (base service URL, client key), the fetched
 * initialization payload, the REST link map, launch parameters and preferred locale, and hands out
 * service managers from a component registry. Initialization runs as two chained asynchronous
 * calls: initialize validates the client key against the base URL and stores the returned link
 * map, then getInitialization fetches the configuration payload, and only then does isInitialized
 * return true. Most other methods first check initialization through ValidationUtils, then look up
 * a URL in restLinks, build an API through ApiCache and enqueue a Retrofit call whose result
 * reaches the caller through ErrorParsingCallback. State can be written to and read back from an
 * Android Bundle, and changing the preferred locale replaces the API cache and fetches
 * initialization again.
 */
package com.taldavo.sdk.internal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taldavo.sdk.internal.api.AuthenticationAPI;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.consumer.PracticeProviderServiceImpl;
import com.taldavo.sdk.internal.consumer.SecureMessageRepository;
import com.taldavo.sdk.internal.network.EmptyCallback;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.AuthenticationImpl;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.InitializationImpl;
import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.taldavo.sdk.internal.entity.RestLink;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKLaunchParamsImpl;
import com.taldavo.sdk.internal.entity.consumer.BiologicalSexImpl;
import com.taldavo.sdk.internal.entity.logging.LogMessageEntity;
import com.taldavo.sdk.internal.entity.logging.LogMessageParamEntity;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.InitializationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.LegalTextBodyWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SDKAuthenticationWrapper;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AuthTokenStore;
import com.taldavo.sdk.internal.util.ComponentRegistry;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.DnsLookupChecker;
import com.taldavo.sdk.internal.util.ParcelableMapBundler;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;
import com.taldavo.sdk.internal.belrodex.view.ConsumerChatActivity;
import com.taldavo.sdk.internal.belrodex.view.ConsumerVideoActivity;
import com.taldavo.sdk.internal.belrodex.view.GuestVideoActivity;

import sdk.client.SdkClient;
import app.api.error.LocaleNotSupportedException;
import app.api.error.VideoPlatformException;
import app.api.log.Logger;
import app.api.service.AppointmentService;
import app.api.service.ConsumerService;
import app.api.service.InsuranceService;
import app.api.service.MessageService;
import app.api.service.PaymentService;
import app.api.service.PharmacyService;
import app.api.service.ProviderSearchService;
import app.api.service.ResponseCallback;
import app.api.service.ServiceMarker;
import app.api.service.VisitService;
import app.model.AppConfig;
import app.model.Address;
import app.model.Country;
import app.model.EnrollmentStatus;
import app.model.ErrorResponse;
import app.model.FeatureSet;
import app.model.MessageDraft;
import app.model.NamedItem;
import app.model.State;
import app.model.disclaimer.Disclaimer;
import app.payment2.CardType;
import app.consumer.ConsumerTiming;
import app.consumer.GenderInfo;
import app.consumer.ValueHolder;
import sdk.client.api.util.CreditCardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Main implementation of {@link SdkClient}
 */
public class AWSDKImpl implements SdkClient {
    /**
     * Shared preferences file that keeps the device token across launches; only getPrefs opens it.
     */
    private static final String PREFS_NAME = "awsdk.sharedpreferences";
    private static final String KEY_PREFS_DEVICETOKEN = "deviceToken";
    private static final String LOG_TAG = AWSDKImpl.class.getName();
    /**
     * Bundle keys shared by saveInstanceState and restoreInstanceState; each value must be written
     * and read under the same key, or the restore gets null or a default.
     */
    private static final String BUNDLE_BASE_SERVICE_URL = "awsdkBaseServiceUrl";
    private static final String BUNDLE_CLIENT_KEY = "awsdkClientKey";
    private static final String BUNDLE_INITIALIZATION = "awsdkInitialization";
    private static final String BUNDLE_LAUNCH_PARAMS = "awsdkLaunchParams";
    private static final String BUNDLE_REST_LINKS = "awsdkRestLinks";
    private static final String BUNDLE_PREFERRED_LOCALE = "awsdkPreferredLocale";
    private static final String BUNDLE_LOG_CATEGORIES = "awsdkDefaultLoggerCategories";
    private static final String BUNDLE_LOG_LEVEL = "awsdkDefaultLoggerLevel";
    private static final String BUNDLE_ENABLE_HIGH_CONTRAST_MODE = "awsdkEnableHighContrastMode";
    /**
     * Application context taken from whatever context the constructor receives; it backs
     * preferences, resources, the logger and intent creation.
     */
    private final Context appContext;
    /**
     * Set from key 0 of the initialize params or from a restored bundle and null before that; it
     * is one of the three isInitialized conditions and the key clearAuthentication clears.
     */
    public String baseServiceUrl;
    /**
     * Set from key 1 of the initialize params; used for validateSdk, the anonymous authorization
     * header and credential authentication.
     */
    public String clientKey;
    /**
     * Not final because setPreferredLocale clears it and replaces it with a new ApiCache.
     */
    private ApiCache apiFactory;
    @SuppressWarnings("FieldCanBeLocal")
    private APIUtil apiUtil = new APIUtil();
    private final ParcelableMapBundler parcelableUtil = new ParcelableMapBundler();
    /**
     * Null until getInitialization succeeds, setInitialization is called or a bundle is restored;
     * most getters read configuration lists from it.
     */
    private InitializationImpl initialization;
    /**
     * Registry built with this instance; the manager getters below cast its components to the
     * public service interfaces.
     */
    private final ComponentRegistry managerFactory = new ComponentRegistry(this);
    private final DeviceInfo configUtil;
    /**
     * Null until validateSdk succeeds or a bundle is restored; looked up by names such as
     * "initialization", "userAuthWithCredentials" and "logMessage".
     */
    private Map<String, RestLink> restLinks = null;
    private SDKLaunchParamsImpl launchParams;
    /**
     * Read once from a resource flag in the constructor and never saved to the bundle, so every
     * new instance takes it from resources again.
     */
    private boolean ignorePropagation = false;
    private boolean enableHighContrastMode = false;
    /**
     * Overwritten on every getDeviceToken call with the value read from, or written to,
     * preferences.
     */
    private String deviceToken = "";
    /**
     * Set in initialize just before validateSdk is enqueued; getSdkInitTimeLog measures elapsed
     * time from it.
     */
    private long sdkInitStartTime;
    /**
     * Starts as the JVM default locale and changes only through forceLocale.
     */
    private Locale preferredLocale = Locale.getDefault();
    /**
     * Field initializers run before the constructor body, so the permission loop in the
     * constructor already sees this array filled.
     */
    private String[] REQUIRED_PERMISSIONS_BASE = getPermissionsBase();

    public AWSDKImpl(Context context) {
        // save app context and create api factory
        appContext = context.getApplicationContext();
        // The cache receives this instance, so services it creates can read settings from it.
        apiFactory = new ApiCache(this);

        // build the configuration utility
        configUtil = new DeviceInfo(context);

        // log resources
        Resources res = context.getResources();

        // The logging-package SdkLogger instance is registered with the static util SdkLogger
        // before any of the info calls below run.
        com.taldavo.sdk.internal.logging.SdkLogger logger = com.taldavo.sdk.internal.logging.SdkLogger.getInstance(context);
        SdkLogger.setLogger(logger);
        // Starting priority comes from an integer resource; restoreInstanceState may overwrite it
        // with a saved level.
        getDefaultLogger().setPriority(res.getInteger(R.integer.awsdk_default_logger_level));

        SdkLogger.info(LOG_TAG, "AWSDK instance constructed");
        // Each line logs one device or build property at info level for diagnostics; none of these
        // calls change state.
        SdkLogger.info(LOG_TAG, "AWSDK version: " + configUtil.getAppVersion());
        SdkLogger.info(LOG_TAG, "AWSDK device name: " + configUtil.getModel());
        SdkLogger.info(LOG_TAG, "AWSDK device model: " + configUtil.getDeviceName());
        SdkLogger.info(LOG_TAG, "AWSDK device os: " + configUtil.getOsVersion());
        SdkLogger.info(LOG_TAG, "AWSDK supported ABI: " + configUtil.getPrimaryAbi());
        SdkLogger.info(LOG_TAG, "AWSDK initial connection type: " + configUtil.getConnectionType());
        // The caller id logged here is the DeviceInfo UUID as it stands at construction;
        // initialize may later replace it with setUuid.
        SdkLogger.info(LOG_TAG, "AWSDK caller id: " + configUtil.getUuid());
        SdkLogger.info(LOG_TAG, "AWSDK supported oc versions: " + res.getString(R.string.supported_onlinecare_versions));
        SdkLogger.info(LOG_TAG, "AWSDK app id: " + context.getPackageName());
        if (res.getBoolean(R.bool.awsdk_internal_build)) {
            SdkLogger.info(LOG_TAG, "AWSDK internal build");
        }
        SdkLogger.info(LOG_TAG, "AWSDK build type: release");
        SdkLogger.info(LOG_TAG, "AWSDK build debug: false");

        SdkLogger.info(LOG_TAG, "AWSDK debug logging enabled: " + res.getBoolean(R.bool.awsdk_enable_debug_logging));
        if (res.getBoolean(R.bool.awsdk_dev_ssl_allow_all)) {
            SdkLogger.info(LOG_TAG, "AWSDK dev mode - allow all ssl connections");
        }

        // Joins the required permissions with a trailing space after each, for example "AWSDK
        // required permissions: android.permission.CAMERA android.permission.RECORD_AUDIO ".
        StringBuilder permissionWarningBuilder = new StringBuilder("AWSDK required permissions: ");
        for (String permission : getRequiredPermissions()) {
            permissionWarningBuilder.append(permission).append(" ");
        }
        SdkLogger.info(LOG_TAG, permissionWarningBuilder.toString());

        SdkLogger.info(LOG_TAG, "AWSDK force video portrait: " + res.getBoolean(R.bool.awsdk_video_force_portrait));
        SdkLogger.info(LOG_TAG, "AWSDK ivr callback enabled: " + res.getBoolean(R.bool.awsdk_enable_ivr_callback));
        SdkLogger.info(LOG_TAG, "AWSDK visit mute background audio enabled: " + res.getBoolean(R.bool.awsdk_enable_visit_mute_background_audio));

        SdkLogger.info(LOG_TAG, "AWSDK okhttp connect timeout ms: " + res.getInteger(R.integer.awsdk_okhttp_connect_timeout_ms));
        SdkLogger.info(LOG_TAG, "AWSDK okhttp read timeout ms: " + res.getInteger(R.integer.awsdk_okhttp_read_timeout_ms));

        SdkLogger.info(LOG_TAG, "AWSDK Enable Automatic Gain Control: " + res.getBoolean(R.bool.awsdk_enable_audio_automatic_gain_control));
        SdkLogger.info(LOG_TAG, "AWSDK Hide disabled buttons in the video console: " + res.getBoolean(R.bool.awsdk_enable_video_console_hide_disabled_buttons));
        SdkLogger.info(LOG_TAG, "AWSDK Enable alert on visit start: " + res.getBoolean(R.bool.awsdk_enable_visit_alert_on_start));
        SdkLogger.info(LOG_TAG, "AWSDK Enable vibrate on visit start: " + res.getBoolean(R.bool.awsdk_enable_visit_vibrate_on_start));
        SdkLogger.info(LOG_TAG, "AWSDK video console visit text max lines: " + res.getInteger(R.integer.awsdk_video_console_visit_text_max_lines));
        SdkLogger.info(LOG_TAG, "AWSDK visitor connect timeout ms: " + res.getInteger(R.integer.awsdk_visitor_connect_timeout_ms));
        SdkLogger.info(LOG_TAG, "AWSDK provider connect timeout ms: " + res.getInteger(R.integer.awsdk_provider_connect_timeout_ms));

        SdkLogger.info(LOG_TAG, "AWSDK Enable certificate pinning: " + res.getBoolean(R.bool.awsdk_enable_certificate_pinning));

        // Of the resource values read in this constructor, only these two are stored in fields;
        // the rest are only logged.
        this.ignorePropagation = res.getBoolean(R.bool.awsdk_ignore_parent_account_propagation);
        this.enableHighContrastMode = res.getBoolean(R.bool.awsdk_enable_high_contrast_mode);

        SdkLogger.info(LOG_TAG, "AWSDK Enable WCAG high contrast mode: " + enableHighContrastMode);
    }

    /**
     * Builds a fresh instance and then applies saved state; a null bundle leaves the fresh state
     * as it is.
     */
    public AWSDKImpl(Context context, Bundle savedInstanceState) {
        this(context);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Sets the JVM default locale and the application resources' configuration, so later resource
     * lookups through appContext resolve in the new locale; records it in preferredLocale so
     * saveInstanceState can persist it.
     */
    @SuppressWarnings("deprecation")
    private void forceLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = appContext.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.setLocale(locale);
        resources.updateConfiguration(config, dm);
        this.preferredLocale = locale;
        SdkLogger.debug("DEFAULT", LOG_TAG, "forced configuration locale to " + locale.toString());
    }

    /**
     * Builds the success handler shared by authenticate and authenticateMutual; non-successful
     * responses go to the inherited ErrorParsingCallback handling with the same caller callback.
     */
    private ErrorParsingCallback<AuthenticationWrapper, SDKErrorImpl> getAuthenticationCallback(ResponseCallback<EnrollmentStatus, ErrorResponse> callback) {
        return new ErrorParsingCallback<AuthenticationWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(final Call<AuthenticationWrapper> call, final Response<AuthenticationWrapper> response) {
                // When response.isSuccessful() holds, the body's authentication entity goes to the caller,
                // and a remote log follows. That log requires the SDK to be initialized, which
                // authenticate checks before sending.
                if (response.isSuccessful()) {
                    // The authentication entity is passed to the caller as its EnrollmentStatus.
                    AuthenticationImpl consumer = response.body().getEntity();
                    SdkLogger.debug(LOG_TAG, "attempted to authenticate - consumer is fully enrolled? " + !consumer.needsToCompleteEnrollment());
                    callback.onResponse(consumer, null);
                    remoteLog("authentication succeeded", "member");
                } else {
                    super.onResponse(call, response);
                }
            }
        };
    }

    /**
     * Second stage of initialization, also used by setPreferredLocale; restLinks must already hold
     * the "initialization" link, and on success the callback receives (null, null).
     */
    private void getInitialization(ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "fetching initialization data");
        final ResponseCallback<Void, ErrorResponse> theCallback = callback;
        String url = restLinks.get("initialization").getUrl();
        ConfigurationAPI api = apiFactory.createService(url, ConfigurationAPI.class);
        // Sent with anonymous authorization since no user token exists at this stage.
        api.getInitialization(getAnonymousAuth(), apiUtil.getEndpoint(url)).enqueue(
                new ErrorParsingCallback<InitializationWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<InitializationWrapper> call, Response<InitializationWrapper> response) {
                        if (response.isSuccessful()) {
                            SdkLogger.debug(LOG_TAG, "initialization fetched");
                            // The field is set before the callback runs, so code in the callback
                            // already sees isInitialized as true.
                            initialization = response.body().getEntity();
                            // The DNS summary and timing logs are sent after the caller is
                            // notified; remoteLog needs isInitialized, which now holds.
                            theCallback.onResponse(null, null);

                            // If DNS lookup is enabled, send its summary as a remote log message.
                            DnsLookupChecker dnsChecker = DnsLookupChecker.getInstance(appContext);
                            if (dnsChecker.isEnabled()) {
                                remoteLog(dnsChecker.getSummary(), "member");
                            }

                            // When reached from setPreferredLocale, sdkInitStartTime still holds
                            // the time of the last initialize call, so the reported duration is
                            // measured from there.
                            String message = getSdkInitTimeLog();
                            SdkLogger.debug(LOG_TAG, message);
                            remoteLog(message, "member");
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * On API 22 the result is CAMERA, RECORD_AUDIO and READ_PHONE_STATE; on API 23 and higher it
     * is only the first two.
     */
    private static String[] getPermissionsBase() {
        // BASE permissions
        List<String> permsList = new ArrayList<>();
        permsList.add(Manifest.permission.CAMERA);
        permsList.add(Manifest.permission.RECORD_AUDIO);

        // READ_PHONE_STATE is only required on API 22 or lower
        if (Build.VERSION.SDK_INT <= 22) {
            permsList.add(Manifest.permission.READ_PHONE_STATE);
        }
        return permsList.toArray(new String[0]);
    }

    private SharedPreferences getPrefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * With initialize started at 1000 ms and the current time 4500 ms, elapsed is 3500; if the
     * timeout resource is 3000 the warning is appended and logged here, and the returned string
     * carries it for the caller to log again.
     */
    private String getSdkInitTimeLog() {
        // Print warning when initialization is not finished within the configured timeout.
        int initTimeout = appContext.getResources().getInteger(R.integer.awsdk_initialization_timeout_ms);
        long initTimeElapsed = System.currentTimeMillis() - sdkInitStartTime;
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("initialization succeeded (" + initTimeElapsed + "ms)");

        if (initTimeElapsed > initTimeout) {
            stringBuilder.append(" - warning this exceeded configured initialization timeout of " + initTimeout + "ms");
            SdkLogger.debug(LOG_TAG, stringBuilder.toString());
        }

        return stringBuilder.toString();
    }

    @Override
    public void authenticate(String username, String password, ResponseCallback<EnrollmentStatus, ErrorResponse> callback) {
        authenticate(username, password, null, callback);
    }

    /**
     * Checks initialization through ValidationUtils before reading restLinks, then sends client
     * key, credentials, optional second factor, device token (created on first use) and device
     * model.
     */
    public void authenticate(String username, String password, String secondFactor, ResponseCallback<EnrollmentStatus, ErrorResponse> callback) {
        final ResponseCallback<EnrollmentStatus, ErrorResponse> theCallback = callback;
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        String url = restLinks.get("userAuthWithCredentials").getUrl();
        AuthenticationAPI api = apiFactory.createService(url, AuthenticationAPI.class);
        api.authenticate(apiUtil.getEndpoint(url), getClientKey(), username, password, secondFactor, getDeviceToken(), configUtil.getModel())
                .enqueue(getAuthenticationCallback(theCallback));
    }

    /**
     * Same flow as credential login, but sends an auth token to the "mutualUserAuthWithKey" link
     * and shares the same success handler.
     */
    public void authenticateMutual(String authToken, ResponseCallback<EnrollmentStatus, ErrorResponse> callback) {
        final ResponseCallback<EnrollmentStatus, ErrorResponse> theCallback = callback;
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        String url = restLinks.get("mutualUserAuthWithKey").getUrl();
        AuthenticationAPI api = apiFactory.createService(url, AuthenticationAPI.class);
        api.authenticateMutual(apiUtil.getEndpoint(url), getClientKey(), authToken, getDeviceToken(), configUtil.getModel())
                .enqueue(getAuthenticationCallback(theCallback));
    }

    /**
     * Clears every stored token, with no initialization check.
     */
    public void clearAllAuthentication() {
        AuthTokenStore tokenStore = AuthTokenStore.getInstance();
        tokenStore.clearAll();
    }

    /**
     * Any exception from the initialization check is rethrown as UnsupportedOperationException;
     * only the token stored under baseServiceUrl is cleared.
     */
    public void clearAuthentication() {
        try {
            ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        } catch (Exception e) {
            throw new UnsupportedOperationException(e);
        }
        AuthTokenStore tokenStore = AuthTokenStore.getInstance();
        tokenStore.clearToken(baseServiceUrl);
    }

    /**
     * Fetches platform types from the server with the user token, unlike getPlatformTypes, which
     * reads them from the cached initialization.
     */
    public void fetchPlatformTypes(ResponseCallback<List<ConsumerTiming>, ErrorResponse> callback) {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        String url = getBaseLink("platformTypes").getUrl();
        ConfigurationAPI api = apiFactory.createService(url, ConfigurationAPI.class);
        api.getPlatformTypes(getUserAuth(url), apiUtil.getEndpoint(url)).enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Derived from clientKey, which is null until initialize runs or a bundle is restored.
     */
    public String getAnonymousAuth() {
        return apiUtil.getSdkAnonymousAuthorization(clientKey);
    }

    public Context getApplicationContext() {
        return appContext;
    }

    /**
     * Returns null for a key the link map does not contain; restLinks must already be set.
     */
    public RestLink getBaseLink(String key) {
        return restLinks.get(key);
    }

    public String getClientKey() {
        return clientKey;
    }

    @Override
    public AppConfig getConfiguration() {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        return initialization.getSystemConfiguration();
    }

    @Override
    public AppointmentService getConsumerAppointmentManager() {
        // Each manager getter asks the registry for an internal class and casts it to the matching
        // public service interface.
        AppointmentService mgr = (AppointmentService) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.AppointmentService.class);
        return mgr;
    }

    @Override
    public ConsumerService getConsumerManager() {
        ConsumerService mgr = (ConsumerService) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.ConsumerManager.class);
        return mgr;
    }

    @Override
    public PaymentService getConsumerPaymentManager() {
        PaymentService mgr = (PaymentService) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.PaymentMethodManager.class);
        return mgr;
    }

    @Override
    public PharmacyService getConsumerPharmacyManager() {
        PharmacyService mgr = (PharmacyService) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.PharmacyManager.class);
        return mgr;
    }

    @Override
    public InsuranceService getConsumerSubscriptionManager() {
        InsuranceService mgr = (InsuranceService) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.InsuranceSubscriptionManager.class);
        return mgr;
    }

    /**
     * Finds the SDK's own Country equal to the given one in the supported list and returns that
     * instance, whose states come from the initialization payload.
     */
    public Country getCountryWithStates(Country country) {
        List<Country> countries = getSupportedCountries();
        int millis = countries.indexOf(country);
        Country sdkCountry = countries.get(millis);

        return sdkCountry;
    }

    public List<CardType> getCreditCardTypes() {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        // The cast through raw List only reinterprets the element type; no copy is made here.
        return (List<CardType>) (List) initialization.getCreditCards();
    }

    /**
     * A new CreditCardUtil is built on every call from the current card types, so it needs
     * initialization.
     */
    public CreditCardUtil getCreditCardUtil() {
        return new CreditCardUtil(getCreditCardTypes());
    }

    public List<GenderInfo> getDefaultBiologicalSexes(String maleLabel, String femaleLabel) {
        List<GenderInfo> biolsex = new ArrayList<>();

        // Create male biological sex.
        String maleCode = maleLabel != null && !TextUtils.isEmpty(maleLabel) ? "" + maleLabel.charAt(0) : "";
        BiologicalSexImpl male = new BiologicalSexImpl("MALE", maleLabel, maleCode);
        biolsex.add(male);

        // Create female biological sex.
        String femaleCode = femaleLabel != null && !TextUtils.isEmpty(femaleLabel) ? "" + femaleLabel.charAt(0) : "";
        BiologicalSexImpl female = new BiologicalSexImpl("FEMALE", femaleLabel, femaleCode);
        biolsex.add(female);

        return biolsex;
    }

    /**
     * Returns the same logging-package singleton that the constructor registered.
     */
    public Logger getDefaultLogger() {
        return com.taldavo.sdk.internal.logging.SdkLogger.getInstance(getApplicationContext());
    }

    public ServiceMarker getDevicePairingManager() {
        return (ServiceMarker) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.DevicePairingManager.class);
    }

    /**
     * On first call no token is stored, so a random UUID is generated and written with apply;
     * later calls read that stored value back, so the token stays the same across launches until
     * preferences are cleared.
     */
    public String getDeviceToken() {
        deviceToken = getPrefs().getString(KEY_PREFS_DEVICETOKEN, "");
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            SdkLogger.debug(LOG_TAG, "generated new device token, saved to shared prefs");
            // save it to the prefs
            SharedPreferences.Editor prefsEdit = getPrefs().edit();
            prefsEdit.putString(KEY_PREFS_DEVICETOKEN, deviceToken);
            prefsEdit.apply();
        } else {
            SdkLogger.debug(LOG_TAG, "fetched device token from shared prefs");
        }

        return deviceToken;
    }

    public boolean getIgnorePropagation() {
        return ignorePropagation;
    }

    public InitializationImpl getInitialization() {
        return this.initialization;
    }

    /**
     * Sorts, in place and by language name, the list object returned by initialization; no copy is
     * made here.
     */
    public List<NamedItem> getLanguages() {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        List<NamedItem> result = (List<NamedItem>) (List) initialization.getLanguages();
        Collections.sort(result, new LanguageImpl.LanguageNameComparator());
        return result;
    }

    @Override
    public FeatureSet getLaunchParams() {
        return launchParams;
    }

    @Override
    public void getLegalText(final Disclaimer disclaimer, final ResponseCallback<String, ErrorResponse> callback) {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        AbsSDKEntity implDisclaimer = (AbsSDKEntity) disclaimer;
        String url = implDisclaimer.getLink("getText").getUrl();
        ConfigurationAPI api = apiFactory.createService(url, ConfigurationAPI.class);
        api.getLegalTextBody(getAnonymousAuth(), apiUtil.getEndpoint(url))
                .enqueue(new ErrorParsingCallback<LegalTextBodyWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<LegalTextBodyWrapper> call, Response<LegalTextBodyWrapper> response) {
                        LegalTextBodyWrapper wrapper = response.body();
                        if (wrapper != null) {
                            callback.onResponse(wrapper.getEntity().getLegalText(), null);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    @Override
    public Address getNewAddress() {
        // Returns a new empty address for the caller to fill in, for example before
        // validateAddress.
        return new AddressImpl();
    }

    @Override
    public MessageDraft getNewUploadAttachment() {
        return new FileAttachmentImpl();
    }

    /**
     * Reads the platform types cached at initialization; no network call.
     */
    public List<ConsumerTiming> getPlatformTypes() {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        List<ConsumerTiming> platformTypes = (List<ConsumerTiming>) (List) initialization.getPlatformTypes();
        return platformTypes;
    }

    @Override
    public ProviderSearchService getPracticeProvidersManager() {
        return (ProviderSearchService) managerFactory.getComponent(PracticeProviderServiceImpl.class);
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    /**
     * No initialization check; getInitialization() must already be non-null.
     */
    public List<ValueHolder> getReminderOptions() {
        return (List<ValueHolder>) (List) getInitialization().getReminderOptions();
    }

    /**
     * Returns the field's array itself, so changes a caller makes to it show up here.
     */
    public String[] getRequiredPermissions() {
        return REQUIRED_PERMISSIONS_BASE;
    }

    @Override
    public MessageService getSecureMessageManager() {
        return ((MessageService) managerFactory.getComponent(SecureMessageRepository.class));
    }

    /**
     * Linear search by exact code over the initialization states; returns the first match, or null
     * when no state has that code.
     */
    public State getStateByCode(String code) {
        List<? extends State> states = initialization.getStates();
        for (State state : states) {
            if (state.getCode().equals(code)) {
                return state;
            }
        }
        return null;
    }

    @Override
    public List<State> getStates(Country country) {
        // Resolves the country to the SDK's instance first, so the states come from the
        // initialization payload.
        return getCountryWithStates(country).getStates();
    }

    @Override
    public List<Country> getSupportedCountries() {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        return (List<Country>) (List) initialization.getCountries();
    }

    /**
     * Each supported string is split on "_": "en_US" becomes language "en", country "US"; tokens
     * after the second are ignored.
     */
    public List<Locale> getSupportedLocales() {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));

        List<Locale> result = new ArrayList<>();

        List<String> stringLocales = getConfiguration().getSupportedLocalesAsString();

        for (String oneStringLocale : stringLocales) {
            StringTokenizer localeTokens = new StringTokenizer(oneStringLocale, "_");
            String language = localeTokens.nextToken();
            String country = localeTokens.nextToken();
            Locale locale = new Locale(language, country);
            result.add(locale);
        }

        return result;
    }

    /**
     * Tokens are stored per URL; a non-empty token becomes "Bearer <token>", otherwise the result
     * is null.
     */
    public String getUserAuth(String url) {
        AuthTokenStore tokenStore = AuthTokenStore.getInstance();
        String token = tokenStore.getToken(url);
        return !TextUtils.isEmpty(token) ? "Bearer " + token : null;
    }

    /**
     * Uses the user's token for this URL when there is one, otherwise the client-key based
     * anonymous header.
     */
    public String getUserOrAnonymousAuth(String url) {
        return !TextUtils.isEmpty(getUserAuth(url)) ? getUserAuth(url) : getAnonymousAuth();
    }

    @Override
    public VisitService getVisitManager() {
        return (VisitService) managerFactory.getComponent(com.taldavo.sdk.internal.consumer.VisitManagerImpl.class);
    }

    @Override
    public void initialize(Map<Integer, Object> initParams, ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "starting initialize");
        final ResponseCallback<Void, ErrorResponse> theCallback = callback;
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("initParams.baseServiceUrl", initParams.containsKey(0)),
                new ValidationUtils.NamedBooleanCheck("initParams.apiKey", initParams.containsKey(1)));
        this.baseServiceUrl = (String) initParams.get(0);
        this.clientKey = (String) initParams.get(1);
        launchParams = new SDKLaunchParamsImpl((Uri) initParams.get(2));
        UUID uuid = (UUID) initParams.get(3);
        if (uuid == null) {
            uuid = UUID.randomUUID();
        }
        configUtil.setUuid(uuid);

        // If DNS lookup is enabled, perform a lookup of the base service url.
        DnsLookupChecker dnsChecker = DnsLookupChecker.getInstance(appContext);
        if (dnsChecker.isEnabled()) {
            dnsChecker.lookup(baseServiceUrl);
        } else {
            SdkLogger.info(LOG_TAG, "DNS lookup disabled");
        }

        // The timer starts after the optional DNS lookup, so lookup time is not counted in the
        // reported initialization time.
        sdkInitStartTime = System.currentTimeMillis();

        ConfigurationAPI api = apiFactory.createService(baseServiceUrl, ConfigurationAPI.class);
        // Validation targets the base URL directly because no link map exists yet; a non-null body
        // stores the link map and chains into getInitialization with the caller's callback, so the
        // caller is notified once, after both stages.
        api.validateSdk(clientKey).enqueue(new ErrorParsingCallback<SDKAuthenticationWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<SDKAuthenticationWrapper> call, Response<SDKAuthenticationWrapper> response) {
                if (response.body() != null) {
                    SdkLogger.debug(LOG_TAG, "api key validated, fetching configuration");
                    AWSDKImpl.this.restLinks = response.body().getLinkMap();
                    getInitialization(theCallback);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    public boolean isEnableHighContrastMode() {
        return enableHighContrastMode;
    }

    @Override
    public boolean isInitialized() {
        // All three must be set; restoreInstanceState can satisfy this without any network call.
        return baseServiceUrl != null && clientKey != null && initialization != null;
    }

    /**
     * Chooses the activity by conference platform: "CHAT" opens the chat console,
     * "PEXIP_RTC_VIDEO" the video console; a null conference or any other value throws
     * VideoPlatformException.
     */
    public Intent makeConsumerVisitIntent(VisitImpl visit, Intent classIntent) throws VideoPlatformException {

		if (visit.getConference() != null && "CHAT".equals(visit.getConference().getPlatform())) {
			return ConsumerChatActivity.createIntent(getApplicationContext(), visit, this, classIntent);
		} else if (visit.getConference() != null && "PEXIP_RTC_VIDEO".equals(visit.getConference().getPlatform())) {
			return ConsumerVideoActivity.createIntent(getApplicationContext(), visit, this, classIntent);
		} else {
			throw new VideoPlatformException();
		}
    }

    /**
     * @param visit             visit entity
     * @param guestVideoClazz   intent passed on to the guest video console
     * @throws VideoPlatformException if the visit does not use the Pexip video platform
     */
    public Intent makeGuestVideoVisitIntent(VideoParticipantImpl visit, Intent guestVideoClazz) throws VideoPlatformException {
        // Only conferences on the "PEXIP_RTC_VIDEO" platform get a guest console intent; other
        // platforms and a null conference throw.
        if (visit.getConference() != null && "PEXIP_RTC_VIDEO".equals(visit.getConference().getPlatform())) {
            return GuestVideoActivity.makeIntent(getApplicationContext(), visit, this, guestVideoClazz);
        } else {
            throw new VideoPlatformException();
        }
    }

    /**
     * Overloads fill in a null visit id and the "INFO" level.
     */
    public void remoteLog(String logMessage, String callerType) {
        remoteLog(logMessage, null, callerType);
    }

    public void remoteLog(String logMessage, String visitId, String callerType) {
        remoteLog(logMessage, visitId, callerType, "INFO");
    }

    /**
     * Sends a log line in the background: failures and error responses are only logged at debug,
     * and the caller gets no result. It needs isInitialized and the "logMessage" link, and sends
     * the user token for that URL, which may be null.
     */
    public void remoteLog(String logMessage, String visitId, String callerType, String level) {
        SdkLogger.debug(LOG_TAG, "start remote log: \"" + logMessage + "\"");

        final ResponseCallback<Void, ErrorResponse> theCallback = new EmptyCallback();
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        String url = getBaseLink("logMessage").getUrl();
        String auth = getUserAuth(url);
        ConfigurationAPI api = apiFactory.createService(url, ConfigurationAPI.class);

        // Create the param entity.
        LogMessageParamEntity paramEntity = new LogMessageParamEntity();

        // Add log values to param entity.
        paramEntity.setEncryptedId(visitId);
        paramEntity.setType(callerType);

        // Create the log entity.
        LogMessageEntity msgLogEntity = new LogMessageEntity();
        // With a visit id the message gets a "{0}" placeholder: "visit started" with an id becomes
        // "visit started {0}", with the id carried as the param's encrypted id.
        String message = !TextUtils.isEmpty(visitId) ? logMessage + " {0}" : logMessage;
        msgLogEntity.setMessage(message);
        msgLogEntity.setLevel(level);
        msgLogEntity.addParam(paramEntity);

        api.logMessage(auth, apiUtil.getEndpoint(url), msgLogEntity).enqueue(new ErrorParsingCallback<Void, SDKErrorImpl>(theCallback) {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                SdkLogger.debug(LOG_TAG, "remote log message failed to send");
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    SdkLogger.debug(LOG_TAG, "remote log message failed to send");
                } else {
                    SdkLogger.debug(LOG_TAG, "remote log message sent");
                }
            }
        });
    }

    /**
     * Values are read back under the keys used by saveInstanceState; the URL, key and
     * initialization are restored before setPreferredLocale, which needs isInitialized and fetches
     * initialization again with no callback.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            baseServiceUrl = savedInstanceState.getString(BUNDLE_BASE_SERVICE_URL);
            clientKey = savedInstanceState.getString(BUNDLE_CLIENT_KEY);
            initialization = savedInstanceState.getParcelable(BUNDLE_INITIALIZATION);
            launchParams = savedInstanceState.getParcelable(BUNDLE_LAUNCH_PARAMS);
            enableHighContrastMode = savedInstanceState.getBoolean(BUNDLE_ENABLE_HIGH_CONTRAST_MODE, false);
            restLinks = parcelableUtil.fromBundle(savedInstanceState.getBundle(BUNDLE_REST_LINKS));
            // Bundle.getInt returns 0 when the key is absent.
            getDefaultLogger().setPriority(savedInstanceState.getInt(BUNDLE_LOG_LEVEL));
            String[] catArr = savedInstanceState.getStringArray(BUNDLE_LOG_CATEGORIES);
            getDefaultLogger().setLogCategories(catArr);

            if (savedInstanceState.containsKey(BUNDLE_PREFERRED_LOCALE)) {
                Locale savedLocale = (Locale) savedInstanceState.getSerializable(BUNDLE_PREFERRED_LOCALE);
                if (savedLocale != null) {
                    try {
                        setPreferredLocale(savedLocale, null);
                    } catch (LocaleNotSupportedException e) {
                        // An unsupported saved locale is only logged, so the restore goes on and
                        // keeps the current locale.
                        SdkLogger.error("DEFAULT", LOG_TAG, "unsupported locale", e);
                    }
                }
            }

            SdkLogger.debug(LOG_TAG, "AWSDK - restored instance state");
        }
    }

    /**
     * Writes nothing unless the SDK is initialized; ignorePropagation is not saved because the
     * constructor reads it from resources.
     */
    public void saveInstanceState(Bundle outState) {
        if (outState != null && isInitialized()) {
            outState.putString(BUNDLE_BASE_SERVICE_URL, baseServiceUrl);
            outState.putString(BUNDLE_CLIENT_KEY, clientKey);
            outState.putParcelable(BUNDLE_INITIALIZATION, initialization);
            outState.putParcelable(BUNDLE_LAUNCH_PARAMS, launchParams);
            outState.putBundle(BUNDLE_REST_LINKS, parcelableUtil.toBundle(restLinks));
            if (preferredLocale != null) {
                outState.putSerializable(BUNDLE_PREFERRED_LOCALE, preferredLocale);
            }
            outState.putInt(BUNDLE_LOG_LEVEL, getDefaultLogger().getPriority());
            outState.putStringArray(BUNDLE_LOG_CATEGORIES, getDefaultLogger().getLogCategories());
            outState.putBoolean(BUNDLE_ENABLE_HIGH_CONTRAST_MODE, enableHighContrastMode);
            SdkLogger.debug(LOG_TAG, "AWSDK - saved instance state");
        }
    }

    /**
     * Sets the given logger as the delegate of the logging-package singleton.
     */
    public void setCustomLogger(Logger logger) {
        com.taldavo.sdk.internal.logging.SdkLogger.getInstance(getApplicationContext()).setDelegate(logger);
    }

    public void setEnableHighContrastMode(boolean enableHighContrastMode) {
        this.enableHighContrastMode = enableHighContrastMode;
    }

    public void setInitialization(InitializationImpl initialization) {
        this.initialization = initialization;
    }

    /**
     * Compares Locale.toString, e.g. "en_US", against the supported strings. On a match it forces
     * the locale, discards and rebuilds the API cache, then fetches initialization again; the
     * callback may be null. Otherwise it logs and throws LocaleNotSupportedException.
     */
    public void setPreferredLocale(final Locale preferredLocale, final ResponseCallback<Void, ErrorResponse> callback) throws LocaleNotSupportedException {
        final ResponseCallback<Void, ErrorResponse> theCallback = callback;
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", isInitialized()));
        SdkLogger.debug(LOG_TAG, "setting preferred locale to " + preferredLocale.toString());

        List<String> supportedLocales = getConfiguration().getSupportedLocalesAsString();
        String desiredLocale = preferredLocale.toString();
        if (supportedLocales.contains(desiredLocale)) {
            forceLocale(preferredLocale);
            // The old cache is cleared before a new one replaces it, so services created after the
            // locale change are built fresh.
            apiFactory.clearCaches();
            apiFactory = new ApiCache(this);
            getInitialization(new ResponseCallback<Void, ErrorResponse>() {
                @Override
                public void onResponse(Void response, ErrorResponse errorResponse) {
                    if (theCallback != null) {
                        theCallback.onResponse(response, errorResponse);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (theCallback != null) {
                        theCallback.onFailure(t);
                    }
                }
            });
        } else {
            String logMessage = "Cannot set preferred locale to  " + desiredLocale + " - not supported";
            SdkLogger.error(LOG_TAG, logMessage);
            throw new LocaleNotSupportedException(desiredLocale, supportedLocales);
        }
    }

    @Override
    public void updateLaunchParams(Uri launchUri) {
        // Replaces the launch parameters; a bundle saved earlier still holds the old ones.
        launchParams = new SDKLaunchParamsImpl(launchUri);
    }

    public void validateAddress(Address address, Map<String, String> errors) {
        // Failures are written into the caller's errors map; whether the address is checked as
        // multi-country comes from the initialization configuration.
        ValidationUtils.checkAddress(true, true, address, getConfiguration().isMultiCountry(), errors, "address");
        ValidationUtils.logValidationFailures("address", errors);
    }

}
