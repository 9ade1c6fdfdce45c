/*
 * Builds the SDK's networking objects from Android resources: OkHttp clients with header and
 * auth-token interceptors, optional allow-all TLS, certificate pinning, optional HTTP logging and
 * fixed timeouts, plus Retrofit instances on top of them with a Gson converter and, for the Rx
 * variant, an RxJava 2 call adapter. getRetrofitJson and getRetrofitRx each create a fresh client
 * through getOkHttpClient and pass it through getRetrofitBuilderGson into getRetrofitBuilder.
 * getOkSse builds a separate, lighter client for server-sent events, and getPicasso lazily builds
 * one image loader per instance over a client from getOkHttpClient. URL helpers split a full URL
 * into a base URL and a relative endpoint, alongside Basic authorization and Base64 encoders, a QR
 * code bitmap generator and a UTC seconds timestamp. The only per-instance state is the callback
 * executor chosen at construction and the cached Picasso.
 */
package com.taldavo.sdk.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import com.taldavo.sdk.internal.network.AuthTokenInterceptor;
import com.taldavo.sdk.internal.network.HeaderInterceptor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.here.oksse.OkSse;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Utility class used to generate required data for API Calls.
 */
public class APIUtil {
    private static final String LOG_TAG = APIUtil.class.getName();
    /**
     * Used by getSdkAnonymousAuthorization through getBytes(String), the overload that declares
     * the checked UnsupportedEncodingException.
     */
    private static final String AUTH_ENCODING = "UTF-8";

    /**
     * Receives every line from the HTTP logging interceptor and passes it to OkHttp's platform
     * logger.
     */
    private static void log(final String message) {
        Platform.get().log(2, message, null);
    }

    /**
     * Under Robolectric the constructor installs a callback executor that getRetrofitBuilderGson
     * later passes to every Retrofit builder; otherwise the field stays null and Retrofit keeps
     * its own default executor.
     */
    public APIUtil() {
        if (RuntimeEnvironment.isRobolectric()) {
            callbackExecutor = new RuntimeEnvironment.DirectExecutor();
        }
    }

    /**
     * Set up general API access - OkHttp, http/ssl configuration, etc.
     *
     * @param context  any valid (e.g. Activity, Service) Android Context.
     * @param locale the preferred Locale for the current user.
     * @return general OkHttpClient instance
     */
    private OkHttpClient getOkHttpClient(final Context context, final Locale locale) {
        SdkLogger.debug("NETWORKING", LOG_TAG, "Creating new OkHttpClient");
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added: header, then auth token, then
        // logging if enabled, so the logger sees the request after the first two have changed it.
        httpClientBuilder.addInterceptor(new HeaderInterceptor(context, locale));
        httpClientBuilder.addInterceptor(new AuthTokenInterceptor());

        // Under Robolectric, or when the dev resource flag is true, TLS uses a context whose trust
        // manager accepts every certificate chain and a verifier that accepts every host name.
        if (RuntimeEnvironment.isRobolectric() || context.getResources().getBoolean(R.bool.awsdk_dev_ssl_allow_all)) {
            SdkLogger.warn("NETWORKING", LOG_TAG, "dev - ssl allow all enabled - be careful");
            httpClientBuilder.sslSocketFactory(getDevSSLSocketFactory(), new TrustAllTrustManager());
            httpClientBuilder.hostnameVerifier(new AllowAllHostnameVerifier());
        }

        // Pins come from two resource arrays matched by index: awsdk_pinned_hosts holds host
        // patterns, and awsdk_pinned_certificates holds, at the same index, a comma-separated list
        // of pins for that host.
        final boolean pinEnabled = context.getResources().getBoolean(R.bool.awsdk_enable_certificate_pinning);
        if (pinEnabled) {
            SdkLogger.info("NETWORKING", LOG_TAG, "certificate pinning enabled");
            final List<CertificatePinner.Pin> pins = new ArrayList<>();

            // read arrays here
            final String[] hosts = context.getResources().getStringArray(R.array.awsdk_pinned_hosts);
            final String[] certs = context.getResources().getStringArray(R.array.awsdk_pinned_certificates);
            // A length mismatch aborts client creation instead of pinning a partial or misaligned
            // set.
            if (hosts.length != certs.length) {
                SdkLogger.error("NETWORKING", LOG_TAG, "hosts arrays length doesn't match certificates array length");
                throw new app.api.error.ApiRuntimeException("certificate pinning enabled but misconfigured. verify sizes of awsdk_pinned_hosts and awsdk_pinned_certificates match");
            }

            for (int i = 0; i < hosts.length; i++) {
                final String host = hosts[i];
                final String cert = certs[i];
                SdkLogger.debug("NETWORKING", LOG_TAG, "pinned host: " + host);
                SdkLogger.debug("NETWORKING", LOG_TAG, "pinned certs: " + cert);

                // For example, "sha256/X, sha1/Y" becomes the two entries "sha256/X" and "sha1/Y",
                // and both are pinned to the same host.
                final String[] trimmed = getTrimmedCerts(cert);

                for (final String pin : trimmed) {
                    final CertificatePinner.Companion aCompanion = CertificatePinner.Companion;

                    final String mapped;

                    // a wildcard pattern is resolved to the host without its "*." prefix
                    if (StringsKt.startsWith(host, "*.", false)) {
                        final StringBuilder replaced = new StringBuilder("http://");
                        final String substring = host.substring(2);
                        replaced.append(substring);
                        mapped = replaced.toString();
                    } else {
                        mapped = "http://" + host;
                    }

                    final HttpUrl uurl = HttpUrl.get(mapped);

                    CertificatePinner.Pin pinEntry;
                    // The algorithm prefix is stripped before decoding, substring(5) for "sha1/"
                    // and substring(7) for "sha256/", and the remaining text is decoded from
                    // Base64 into the hash bytes.
                    if (StringsKt.startsWith(pin, "sha1/", false)) {
                        final ByteString.Companion iCompanion = ByteString.Companion;
                        final String first6 = pin.substring(5);
                        final ByteString pinBase64 = iCompanion.decodeBase64(first6);

                        pinEntry = new CertificatePinner.Pin(host, uurl.host(), "sha1/", pinBase64);
                    } else {
                        // Any other prefix throws IllegalArgumentException and no client is built.
                        if (!StringsKt.startsWith(pin, "sha256/", false)) {
                            throw new IllegalArgumentException(
                                    "pins must start with 'sha256/' or 'sha1/': " + pin);
                        }

                        final ByteString.Companion iCompanion = ByteString.Companion;
                        final String first8 = pin.substring(7);
                        final ByteString pinBase64 = iCompanion.decodeBase64(first8);

                        pinEntry = new CertificatePinner.Pin(host, uurl.host(), "sha256/", pinBase64);
                    }

                    pins.add(pinEntry);
                }
            }

            // Collecting the pins into a set means a pin listed twice for the same host is stored
            // once.
            final CertificatePinner cCertificatePinner = new CertificatePinner(CollectionsKt.toSet(pins), null);
            httpClientBuilder.certificatePinner(cCertificatePinner);
        }

        // The logging interceptor is added only when NETWORKING logging is enabled; BODY logs
        // headers and bodies, while BASIC, used under Robolectric, logs only the request and
        // response lines.
        if (SdkLogger.isLoggable(2, "NETWORKING")) {
            SdkLogger.debug("NETWORKING", LOG_TAG, "allowing debug logs, adding log interceptor");
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor((message) -> {
                APIUtil.log(message);
            });

            if (RuntimeEnvironment.isRobolectric()) {
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
            } else {
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            }
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }

        // Both timeouts are integer resources in milliseconds and are applied to every client this
        // method builds.
        final int defaultConnectTimeout = context.getResources().getInteger(R.integer.awsdk_okhttp_connect_timeout_ms);
        final int defaultReadTimeout = context.getResources().getInteger(R.integer.awsdk_okhttp_read_timeout_ms);
        SdkLogger.debug("NETWORKING", LOG_TAG, "okhttp - connect timeout = " + defaultConnectTimeout + "ms. read timeout = " + defaultReadTimeout + "ms.");

        final TimeUnit unit = TimeUnit.MILLISECONDS;
        httpClientBuilder.connectTimeout(defaultConnectTimeout, unit);
        httpClientBuilder.readTimeout(defaultReadTimeout, unit);
        httpClientBuilder.retryOnConnectionFailure(true);
        // The pool keeps no idle connections, with a one-nanosecond keep-alive, so a connection is
        // not held for reuse once it goes idle.
        httpClientBuilder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));

        return new OkHttpClient(httpClientBuilder);
    }

    /**
     * Splits a pin list on commas and trims each entry in place; an empty string yields one empty
     * entry, which then fails the prefix check in getOkHttpClient and throws.
     */
    private String[] getTrimmedCerts(final String cert) {
        final String[] split = cert.split(",");
        for (int i = 0; i < split.length; i++) {
            final String s = split[i];
            split[i] = s.trim();
        }
        return split;
    }

    /**
     * Get a Retrofit.Builder.
     *
     * @param endpoint the endpoint.
     * @param client a valid OkHttpClient instance.
     * @param converterFactory  the converter factory to use
     * @return a Retrofit.Builder instance.
     */
    private Retrofit.Builder getRetrofitBuilder(final String endpoint, final OkHttpClient client, final Converter.Factory converterFactory) {
        // Retrofit rejects a base URL that does not end in "/", so ".../api" becomes ".../api/",
        // while a value already ending in "/" is kept as is.
        final String preparedEndpoint = !endpoint.endsWith("/") ? endpoint + "/" : endpoint;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(preparedEndpoint);
        // The converter is added straight to the builder's list after the same null check that
        // addConverterFactory performs.
        final List<Converter.Factory> converterFactories = builder.converterFactories();
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Objects.requireNonNull(client, "client == null");
        // callFactory makes the given OkHttpClient carry every call made through the built
        // Retrofit.
        builder.callFactory(client);

        return builder;
    }

    /**
     * Get the Retrofit.Builder with GSON converter.
     *
     * @param endpoint the endpoint.
     * @param client a valid OkHttpClient instance.
     * @return a valid Retrofit.Builder instance.
     */
    public Retrofit.Builder getRetrofitBuilderGson(final String endpoint, final OkHttpClient client) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields marked @Expose are read or written by this Gson.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.registerTypeAdapterFactory(new InterfaceTypeAdapterFactory());
        final Gson gson = gsonBuilder.create();
        final Converter.Factory gsonConverterFactory = GsonConverterFactory.create(gson);
        final Retrofit.Builder builder = getRetrofitBuilder(endpoint, client, gsonConverterFactory);
        // only set by the constructor when running under Robolectric
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        return builder;
    }

    private Executor callbackExecutor = null;

    /***
     * Setup an SSL Socket Factory for debugging SSL Connections with
     * allow all certs.
     * @return SSLSocketFactory with TLSv1.2
     */
    @SuppressLint("TrulyRandom")
    private SSLSocketFactory getDevSSLSocketFactory() {
        // Builds a TLSv1.2 context with an empty key manager array, so no client certificate is
        // offered, and with the trust-all manager; if either checked exception occurs, the failure
        // is logged and null is returned.
        try {
            // Get a TrustManager that trusts everything
            TrustManager[] trustAllCerts = new TrustManager[]{
                    new TrustAllTrustManager()
            };

            // Init SSL context without key managers
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(new KeyManager[0], trustAllCerts, new java.security.SecureRandom());
            return sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            SdkLogger.error(LOG_TAG, "Exception when setting up the Naive key management.", e);
            return null;
        } catch (KeyManagementException e) {
            SdkLogger.error(LOG_TAG, "No SSL algorithm support: " + e.getMessage(), e);
            return null;
        }

    }

    /***
     * The TrustManager that will trust all certificates
     */
    @SuppressLint("TrustAllX509TrustManager")
    public static class TrustAllTrustManager implements X509TrustManager {

        /**
         * Both check methods return without throwing, which is how an X509TrustManager accepts a
         * chain, so every client and server chain passes.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] certificates,
                                       String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certificates,
                                       String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers by returning an empty array.
            return new X509Certificate[]{};
        }

    }

    /***
     * Used to allow all hosts (this should only be used for development)
     */
    public static class AllowAllHostnameVerifier implements HostnameVerifier {

        @Override
        @SuppressLint("BadHostnameVerifier")
        public boolean verify(String hostname, SSLSession session) {
            // Returns true for every host name and session.
            return true;
        }
    }

    /**
     * Retrieves the base url (scheme, host and any port other than 80) from the path.
     *
     * @param urlPath url path representing the desired endpoint
     * @return the calculated base url
     */
    public String getBaseUrl(final String urlPath) {
        String resourcePath = null;

        // urlPath must be a well-formed http or https URL; otherwise parse returns null and the
        // next line throws NullPointerException.
        final HttpUrl uurl = HttpUrl.parse(urlPath);
        final StringBuilder sb = new StringBuilder();
        sb.append(uurl.scheme()).append("://").append(uurl.host());
        if (uurl.port() != 80) {
            sb.append(":").append(uurl.port());
        }
        sb.append("/");

        resourcePath = sb.toString();

        return resourcePath;
    }

    /**
     * Builds a basic authorization header value from the given credentials.
     *
     * @param username the user name
     * @param password the password
     * @return the "Basic" authorization value
     */
    public String getBasicAuthorization(final String username, final String password) {
        final Charset charset = StandardCharsets.ISO_8859_1;
        // Credentials are joined as username:password and encoded as ISO-8859-1, where a character
        // outside that set becomes "?"; for example, "u" and "p" give "Basic " followed by the
        // Base64 of "u:p".
        final String credentials = username + ":" + password;
        final ByteString.Companion byteStringCompanion = ByteString.Companion;
        final byte[] bytes = credentials.getBytes(charset);
        return "Basic " + new ByteString(bytes).base64();
    }

    /**
     * Retrieves the proper resource path from a valid endpoint.
     *
     * @param urlPath url path representing the desired endpoint
     * @return the resource path with its query, if any
     */
    public String getEndpoint(final String urlPath) {
        SdkLogger.debug(LOG_TAG, "Getting endpoint from path: " + urlPath);

        // Same precondition as getBaseUrl: parse returns null for a malformed URL, and the next
        // dereference throws.
        final HttpUrl uurl = HttpUrl.parse(urlPath);
        final StringBuilder sb = new StringBuilder();
        final List<String> pathSegments = uurl.pathSegments();
        for (final String segment : pathSegments) {
            sb.append(segment);
            sb.append("/");
        }

        // Each segment was followed by "/", so only the trailing one is removed: segments v1 and
        // items give "v1/items/" and then "v1/items", and a query x=1 makes the result
        // "v1/items?x=1".
        sb.deleteCharAt(sb.lastIndexOf("/"));

        final int querySize = uurl.querySize();

        if (querySize > 0) {
            sb.append("?");
            // encodedQuery keeps every parameter, in order, with its original encoding
            sb.append(uurl.encodedQuery());
        }

        SdkLogger.debug(LOG_TAG, "Returning endpoint: " + sb.toString());
        return sb.toString();
    }

    public Retrofit getRetrofitJson(final Context context, final String endpoint, final Locale preferredLocale) {
        // Each call builds a new OkHttpClient, so two calls never share a client or its
        // connections.
        return this.getRetrofitBuilderGson(endpoint, getOkHttpClient(context, preferredLocale)).build();
    }

    public Retrofit getRetrofitRx(final Context context, final String endpoint, final Locale preferredLocale) {
        final Retrofit.Builder retrofitBuilderGson = this.getRetrofitBuilderGson(endpoint, getOkHttpClient(context, preferredLocale));
        final RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        // The RxJava 2 adapter lets service interface methods return RxJava 2 types instead of
        // only Call.
        retrofitBuilderGson.callAdapterFactories().add(rxJavaCallAdapterFactory);

        return retrofitBuilderGson.build();
    }

    public OkSse getOkSse() {
        SdkLogger.debug("NETWORKING", LOG_TAG, "Creating new OkSse");
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // A read timeout of zero disables the limit, so long silent gaps in the event stream do
        // not close the connection.
        okHttpClient.readTimeout(0L, TimeUnit.SECONDS);
        okHttpClient.retryOnConnectionFailure(true);

        if (RuntimeEnvironment.isRobolectric()) {
            SdkLogger.warn("NETWORKING", LOG_TAG, "dev - ssl allow all enabled - be careful");
            okHttpClient.sslSocketFactory(getDevSSLSocketFactory(), new TrustAllTrustManager());
            okHttpClient.hostnameVerifier(new AllowAllHostnameVerifier());
        }

        // Unlike getOkHttpClient, this client has no header or auth interceptors, no pinning, no
        // logging and no resource-based timeouts; only Robolectric changes its TLS settings.
        return new OkSse(new OkHttpClient(okHttpClient));
    }

    /**
     * Builds a basic authorization header value from the UTF-8 bytes of the given value.
     *
     * @param value the value to encode
     * @return the "Basic" authorization value
     */
    public String getSdkAnonymousAuthorization(final String value) {
        try {
            // The value is encoded as UTF-8 bytes, unlike getBasicAuthorization, which uses
            // ISO-8859-1.
            final byte[] bytes = value.getBytes(AUTH_ENCODING);
            final ByteString byteStringConstant = ByteString.EMPTY;
            final byte[] copy = Arrays.copyOf(bytes, bytes.length);
            return "Basic " + new ByteString(copy).base64();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is one of the charsets every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError();
        }
    }

    /**
     * Encode a String to Base64
     *
     * @param source the String to encode
     * @return A String representing the source Base64 encoded
     */
    public String encodeBitCode(final String source) {
        final byte[] bytes = source.getBytes(StandardCharsets.UTF_8);
        // Base64.DEFAULT breaks the output into lines and ends it with a newline, so the result
        // differs from a no-wrap encoding of the same bytes.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Generate a QR Code Image.
     *
     * @param source the String to encode
     * @return Bitmap representing the QR Code
     */
    public Bitmap generateQRImage(final String source) throws WriterException {
        final BitMatrix result;
        // The requested size is 650 by 650 pixels.
        final int WIDTH = 650;
        final int HEIGHT = 650;
        try {
            // An IllegalArgumentException from the writer makes this method return null, while a
            // WriterException propagates to the caller.
            result = new MultiFormatWriter().encode(source, BarcodeFormat.QR_CODE, WIDTH, HEIGHT,
                    null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();

        int[] pixels = new int[width * height];

        // Pixels are laid out row by row with index y * width + x; at width 650 the point x=3, y=2
        // goes to index 1303, black where the module is set and white elsewhere.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        // ARGB_8888 stores four bytes per pixel, so a 650 by 650 bitmap holds 422,500 pixels.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, WIDTH, 0, 0, width, height);
        return bitmap;
    }
    /**
     * Created on the first getPicasso call and returned by every later call on the same APIUtil
     * instance.
     */
    private Picasso picasso = null;

    /**
     * Builds the loader from the application context, so the instance is not tied to the Activity
     * or Service that first asked for it.
     */
    public Picasso getPicasso(final Context context) {
        if (this.picasso == null) {
            final Context applicationContext = context.getApplicationContext();

            // The loader cannot be built without an application context, so a null one throws
            // IllegalArgumentException before anything else is created.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            final Context appContext = applicationContext.getApplicationContext();
            Picasso.Listener errorHandler = new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(final Picasso picassoInstance, final Uri uri, final Exception exception) {
                    // Load failures are only logged; the failed URI and the exception message go
                    // to the SDK log.
                    SdkLogger.error(LOG_TAG, "image load failed.  uri = " + uri + ". exception = " + exception.getMessage());
                }
            };

            Picasso.RequestTransformer requestTransformer = Picasso.RequestTransformer.IDENTITY;
            LruCache cache = new LruCache(appContext);
            // Images are fetched with a client from getOkHttpClient, so they get the same
            // interceptors, TLS settings, pinning and timeouts as API calls, but with a null
            // locale passed to the header interceptor.
            OkHttp3Downloader downloader = new OkHttp3Downloader(this.getOkHttpClient(context.getApplicationContext(), null));

            // Picasso.Builder.build() creates the executor, stats and dispatcher itself.
            this.picasso = new Picasso.Builder(appContext).downloader(downloader).memoryCache(cache).listener(errorHandler).requestTransformer(requestTransformer).build();
        }

        return this.picasso;
    }

    /**
     * Returns the current time as whole seconds since the epoch; the epoch value does not depend
     * on the calendar's time zone.
     */
    public String getUtcTime() {
        // Milliseconds are divided by 1000.0 and rounded to the nearest second, so 1,500 ms gives
        // 2 and 1,499 ms gives 1.
        return String.valueOf(Math.round(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000.0));
    }
}
