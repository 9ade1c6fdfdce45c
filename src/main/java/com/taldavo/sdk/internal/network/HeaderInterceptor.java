/*
 * Computes a set of identification headers once, in the constructor, from the Context and the
 * locale, then adds them to every outgoing request in intercept. initHeaders is the only writer of
 * the fields and intercept only reads them, so every request from one interceptor carries the same
 * values.
 */
package com.taldavo.sdk.internal.network;

import android.content.Context;

import com.taldavo.sdk.internal.util.DeviceInfo;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * This interceptor adds client version, build, app and caller headers to all outgoing requests. In addition, it
 * supplies the accepted language, detected from the {@link #initHeaders(Context, Locale)} method based on the
 * given locale or the device default.
 */
public class HeaderInterceptor implements Interceptor {
    /**
     * Stays null when the locale's language is empty, and then intercept sends no Accept-Language
     * header.
     */
    private String acceptLanguage = null;
    private String clientVersion = null;
    private String internalBuild = null;
    private String supportedVersions = null;
    private String appIdentifier = null;
    private String callerId = null;

    public HeaderInterceptor(Context context, Locale locale) {
        initHeaders(context, locale);
    }

    private void initHeaders(Context context, Locale locale) {
        // A null locale falls back to the device default, so the language header still follows the
        // device setting.
        if (locale == null) {
            locale = Locale.getDefault();
        }

        // Example: language en with country US gives en-US. Language fr with an empty country
        // gives just fr.
        if (locale.getLanguage().length() > 0) {
            acceptLanguage = locale.getLanguage();

            if (locale.getCountry().length() > 0) {
                acceptLanguage += "-" + locale.getCountry();
            }
        }

        DeviceInfo deviceInfo = new DeviceInfo(context);
        clientVersion = deviceInfo.getAppVersion();
        // The boolean resource is sent as the string true or false.
        internalBuild = Boolean.toString(context.getResources().getBoolean(R.bool.awsdk_internal_build));
        supportedVersions = context.getResources().getString(R.string.supported_onlinecare_versions);
        appIdentifier = context.getPackageName();
        callerId = deviceInfo.getUuid().toString();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request oldRequest = chain.request();
        // Starts from the original request so its URL, method, body and other headers are kept.
        // header() replaces any existing value with the same name rather than adding a second one.
        final Request.Builder builder = new Request.Builder(oldRequest);

        builder.header("X-Client-Version", this.clientVersion);
        builder.header("X-Internal-Build", this.internalBuild);
        builder.header("X-App-Identifier", this.appIdentifier);
        builder.header("X-Supported-OnlineCare-Versions", this.supportedVersions);
        builder.header("X-Caller-Id", this.callerId);
        if (this.acceptLanguage != null) {
            builder.header("Accept-Language", this.acceptLanguage);
        }

        // execute the new request with the modified headers
        return chain.proceed(builder.build());
    }
}
