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

import h0.j.a.m;
import h0.j.a.s;
import h0.j.a.u;
import h0.j.a.z;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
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

import m0.a0;
import m0.w;

import o0.b0;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Utility class used to generate required data for API Calls.
 */
public class APIUtil {
    private static final String LOG_TAG = APIUtil.class.getName();
    private static final String AUTH_ENCODING = "UTF-8";

    private static void log(final String message) {
        m0.n0.i.f.a_4.k(2, message, null);
    }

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
    private a0 getOkHttpClient(final Context context, final Locale locale) {
        SdkLogger.debug("NETWORKING", LOG_TAG, "Creating new OkHttpClient");
        a0.a httpClientBuilder = new a0.a();
        httpClientBuilder.a(new HeaderInterceptor(context, locale));
        httpClientBuilder.a(new AuthTokenInterceptor());

        if (RuntimeEnvironment.isRobolectric() || context.getResources().getBoolean(R.bool.awsdk_dev_ssl_allow_all)) {
            SdkLogger.warn("NETWORKING", LOG_TAG, "dev - ssl allow all enabled - be careful");
            httpClientBuilder.b(getDevSSLSocketFactory(), new TrustAllTrustManager());
            httpClientBuilder.t = new AllowAllHostnameVerifier();
        }

        final boolean pinEnabled = context.getResources().getBoolean(R.bool.awsdk_enable_certificate_pinning);
        if (pinEnabled) {
            SdkLogger.info("NETWORKING", LOG_TAG, "certificate pinning enabled");
            final List<m0.g_2.b> pins = new ArrayList<>();

            // read arrays here
            final String[] hosts = context.getResources().getStringArray(R.array.awsdk_pinned_hosts);
            final String[] certs = context.getResources().getStringArray(R.array.awsdk_pinned_certificates);
            if (hosts.length != certs.length) {
                SdkLogger.error("NETWORKING", LOG_TAG, "hosts arrays length doesn't match certificates array length");
                throw new h0.b.a.g.a("certificate pinning enabled but misconfigured. verify sizes of awsdk_pinned_hosts and awsdk_pinned_certificates match");
            }

            for (int i = 0; i < hosts.length; i++) {
                final String host = hosts[i];
                final String cert = certs[i];
                SdkLogger.debug("NETWORKING", LOG_TAG, "pinned host: " + host);
                SdkLogger.debug("NETWORKING", LOG_TAG, "pinned certs: " + cert);

                final String[] trimmed = getTrimmedCerts(cert);

                for (final String pin : trimmed) {
                    final m0.g_2.a aCompanion = m0.g_2.d_4;

                    final String mapped;
                    final w.a urlBuilder;

                    // a wildcard pattern is resolved to the host without its "*." prefix
                    if (l0.v.e.B(host, "*.", false, 2)) {
                        final StringBuilder replaced = new StringBuilder("http://");
                        final String substring = host.substring(2);
                        replaced.append(substring);
                        mapped = replaced.toString();
                        urlBuilder = new w.a();
                    } else {
                        mapped = "http://" + host;
                        urlBuilder = new w.a();
                    }

                    urlBuilder.f(null, mapped);
                    final w uurl = urlBuilder.c();

                    m0.g_2.b pinEntry;
                    if (l0.v.e.B(pin, "sha1/", false, 2)) {
                        final n0.i.a iCompanion = n0.i.e_3;
                        final String first6 = pin.substring(5);
                        final n0.i pinBase64 = iCompanion.a(first6);

                        pinEntry = new m0.g_2.b(host, uurl.e_3, "sha1/", pinBase64);
                    } else {
                        if (!l0.v.e.B(pin, "sha256/", false, 2)) {
                            throw new IllegalArgumentException(
                                    "pins must start with 'sha256/' or 'sha1/': " + pin);
                        }

                        final n0.i.a iCompanion = n0.i.e_3;
                        final String first8 = pin.substring(7);
                        final n0.i pinBase64 = iCompanion.a(first8);

                        pinEntry = new m0.g_2.b(host, uurl.e_3, "sha256/", pinBase64);
                    }

                    pins.add(pinEntry);
                }
            }

            final m0.g_2 cCertificatePinner = new m0.g_2(l0.l.d.z(pins), null);
            httpClientBuilder.u = cCertificatePinner;
        }

        if (SdkLogger.isLoggable(2, "NETWORKING")) {
            SdkLogger.debug("NETWORKING", LOG_TAG, "allowing debug logs, adding log interceptor");
            final m0.o0.a loggingInterceptor = new m0.o0.a((message) -> {
                APIUtil.log(message);
            });

            if (RuntimeEnvironment.isRobolectric()) {
                loggingInterceptor.c = m0.o0.a.a_2.BASIC;
            } else {
                loggingInterceptor.c = m0.o0.a.a_2.BODY;
            }
            httpClientBuilder.a(loggingInterceptor);
        }

        final int defaultConnectTimeout = context.getResources().getInteger(R.integer.awsdk_okhttp_connect_timeout_ms);
        final int defaultReadTimeout = context.getResources().getInteger(R.integer.awsdk_okhttp_read_timeout_ms);
        SdkLogger.debug("NETWORKING", LOG_TAG, "okhttp - connect timeout = " + defaultConnectTimeout + "ms. read timeout = " + defaultReadTimeout + "ms.");

        final TimeUnit unit = TimeUnit.MILLISECONDS;
        httpClientBuilder.x = m0.n0.c.b("timeout", defaultConnectTimeout, unit);
        httpClientBuilder.y = m0.n0.c.b("timeout", defaultReadTimeout, unit);
        httpClientBuilder.f_3 = true;
        httpClientBuilder.b = new m0.k(0, 1L, TimeUnit.NANOSECONDS);

        return new a0(httpClientBuilder);
    }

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
    private b0.b getRetrofitBuilder(final String endpoint, final a0 client, final o0.h.a converterFactory) {
        final String preparedEndpoint = !endpoint.endsWith("/") ? endpoint + "/" : endpoint;
        b0.b builder = new b0.b();
        builder.a(preparedEndpoint);
        final List<o0.h.a> converterFactories = builder.d;
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Objects.requireNonNull(client, "client == null");
        builder.b = client;

        return builder;
    }

    /**
     * Get the Retrofit.Builder with GSON converter.
     *
     * @param endpoint the endpoint.
     * @param client a valid OkHttpClient instance.
     * @return a valid Retrofit.Builder instance.
     */
    public b0.b getRetrofitBuilderGson(final String endpoint, final a0 client) {
        final h0.f.c.l gsonBuilder = new h0.f.c.l();
        gsonBuilder.a = gsonBuilder.a.e();
        final h0.f.c.k gson = gsonBuilder.a();
        final o0.h.a gsonConverterFactory = new o0.h0.a.a(gson);
        final b0.b builder = getRetrofitBuilder(endpoint, client, gsonConverterFactory);
        // only set by the constructor when running under Robolectric
        if (callbackExecutor != null) {
            builder.f = callbackExecutor;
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

        final w uurl = w.h(urlPath);
        final StringBuilder sb = new StringBuilder();
        sb.append(uurl.b_4).append("://").append(uurl.e_3);
        if (uurl.f != 80) {
            sb.append(":").append(uurl.f);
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
        final String credentials = username + ":" + password;
        final n0.i.a byteStringCompanion = n0.i.e_3;
        final byte[] bytes = credentials.getBytes(charset);
        return "Basic " + new n0.i(bytes).a();
    }

    /**
     * Retrieves the proper resource path from a valid endpoint.
     *
     * @param urlPath url path representing the desired endpoint
     * @return the resource path with its query, if any
     */
    public String getEndpoint(final String urlPath) {
        SdkLogger.debug(LOG_TAG, "Getting endpoint from path: " + urlPath);

        final w uurl = w.h(urlPath);
        final StringBuilder sb = new StringBuilder();
        final List<String> pathSegments = uurl.g;
        for (final String segment : pathSegments) {
            sb.append(segment);
            sb.append("/");
        }

        sb.deleteCharAt(sb.lastIndexOf("/"));

        final int querySize = uurl.h == null ? 0 : uurl.h.size() / 2;

        if (querySize > 0) {
            sb.append("?");
            // names sit at the even indices of the query list, values right after them
            final Set queryNames;
            if (uurl.h == null) {
                queryNames = l0.l.i.a;
            } else {
                final LinkedHashSet<String> names = new LinkedHashSet<>();
                final l0.s.a nameIndices = l0.s.d.c(l0.s.d.d(0, uurl.h.size()), 2);
                int index = nameIndices.a_4;
                final int last = nameIndices.b;
                final int step = nameIndices.c;
                if (step >= 0 ? index <= last : index >= last) {
                    while (true) {
                        names.add(uurl.h.get(index));
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
                queryNames = Collections.unmodifiableSet(names);
            }
            for (final String name : (Set<String>) queryNames) {
                String value = null;
                final List<String> namesAndValues = uurl.h;
                if (namesAndValues != null) {
                    final l0.s.a nameIndices = l0.s.d.c(l0.s.d.d(0, namesAndValues.size()), 2);
                    int index = nameIndices.a_4;
                    final int last = nameIndices.b;
                    final int step = nameIndices.c;
                    if (step >= 0 ? index <= last : index >= last) {
                        while (true) {
                            if (name.equals(uurl.h.get(index))) {
                                value = uurl.h.get(index + 1);
                                break;
                            }
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
                sb.append(name);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
            sb.deleteCharAt(sb.lastIndexOf("&"));
        }

        SdkLogger.debug(LOG_TAG, "Returning endpoint: " + sb.toString());
        return sb.toString();
    }

    public b0 getRetrofitJson(final Context context, final String endpoint, final Locale preferredLocale) {
        return this.getRetrofitBuilderGson(endpoint, getOkHttpClient(context, preferredLocale)).b();
    }

    public b0 getRetrofitRx(final Context context, final String endpoint, final Locale preferredLocale) {
        final b0.b retrofitBuilderGson = this.getRetrofitBuilderGson(endpoint, getOkHttpClient(context, preferredLocale));
        final o0.g0.a.g_2 rxJavaCallAdapterFactory = new o0.g0.a.g_2(null, false);
        retrofitBuilderGson.e.add(rxJavaCallAdapterFactory);

        return retrofitBuilderGson.b();
    }

    public h0.g.a.a getOkSse() {
        SdkLogger.debug("NETWORKING", LOG_TAG, "Creating new OkSse");
        a0.a okHttpClient = new a0.a();
        okHttpClient.y = m0.n0.c.b("timeout", 0L, TimeUnit.SECONDS);
        okHttpClient.f_3 = true;

        if (RuntimeEnvironment.isRobolectric()) {
            SdkLogger.warn("NETWORKING", LOG_TAG, "dev - ssl allow all enabled - be careful");
            okHttpClient.b(getDevSSLSocketFactory(), new TrustAllTrustManager());
            okHttpClient.t = new AllowAllHostnameVerifier();
        }

        return new h0.g.a.a(new a0(okHttpClient));
    }

    /**
     * Builds a basic authorization header value from the UTF-8 bytes of the given value.
     *
     * @param value the value to encode
     * @return the "Basic" authorization value
     */
    public String getSdkAnonymousAuthorization(final String value) {
        try {
            final byte[] bytes = value.getBytes(AUTH_ENCODING);
            final n0.i byteStringConstant = n0.i.d;
            final char[] digitChars = n0.a0.a.a;
            final byte[] copy = Arrays.copyOf(bytes, bytes.length);
            return "Basic " + new n0.i(copy).a();
        } catch (UnsupportedEncodingException e) {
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
        final int WIDTH = 650;
        final int HEIGHT = 650;
        try {
            result = new MultiFormatWriter().encode(source, BarcodeFormat.QR_CODE, WIDTH, HEIGHT,
                    null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();

        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, WIDTH, 0, 0, width, height);
        return bitmap;
    }
    private s picasso = null;

    public s getPicasso(final Context context) {
        if (this.picasso == null) {
            final Context applicationContext = context.getApplicationContext();

            if (applicationContext == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            final Context appContext = applicationContext.getApplicationContext();
            s.c errorHandler = new s.c() {
                @Override
                public void onImageLoadFailed(final s picassoInstance, final Uri uri, final Exception exception) {
                    SdkLogger.error(LOG_TAG, "image load failed.  uri = " + uri + ". exception = " + exception.getMessage());
                }
            };

            s.f requestTransformer = s.f.a;
            m cache = new m(appContext);
            h0.h.a.a downloader = new h0.h.a.a(this.getOkHttpClient(context.getApplicationContext(), null));
            u platformExecutor = new u();
            z picassoStats = new z(cache);

            h0.j.a.i dispatcher = new h0.j.a.i(appContext, platformExecutor, s.n, downloader, cache, picassoStats);
            this.picasso = new s(appContext, dispatcher, cache, errorHandler, requestTransformer, null, picassoStats, null, false, false);
        }

        return this.picasso;
    }

    public String getUtcTime() {
        return String.valueOf(Math.round(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000.0));
    }
}
