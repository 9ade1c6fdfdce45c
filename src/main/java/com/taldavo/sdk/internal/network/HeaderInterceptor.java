package com.taldavo.sdk.internal.network;

import android.content.Context;

import com.taldavo.sdk.internal.util.DeviceInfo;

import java.util.Locale;

import m0.d0;
import m0.i0_2;
import m0.x;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * This interceptor adds client version, build, app and caller headers to all outgoing requests. In addition, it
 * supplies the accepted language, detected from the {@link #initHeaders(Context, Locale)} method based on the
 * given locale or the device default.
 */
public class HeaderInterceptor implements x {
    private String acceptLanguage = null;
    private String clientVersion = null;
    private String internalBuild = null;
    private String supportedVersions = null;
    private String appIdentifier = null;
    private String callerId = null;

    public HeaderInterceptor(Context context, Locale locale) {
        initHeaders(context, locale);
    }

    /**
     * A null locale falls back to the device default. Accept-Language is language or
     * language-country: English with country US gives en-US. An empty language leaves it null, so
     * the header is then omitted.
     */
    private void initHeaders(Context context, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }

        if (locale.getLanguage().length() > 0) {
            acceptLanguage = locale.getLanguage();

            if (locale.getCountry().length() > 0) {
                acceptLanguage += "-" + locale.getCountry();
            }
        }

        DeviceInfo deviceInfo = new DeviceInfo(context);
        clientVersion = deviceInfo.getAppVersion();
        // Sent as the text true or false.
        internalBuild = Boolean.toString(context.getResources().getBoolean(R.bool.awsdk_internal_build));
        supportedVersions = context.getResources().getString(R.string.supported_onlinecare_versions);
        appIdentifier = context.getPackageName();
        callerId = deviceInfo.getUuid().toString();
    }

    @Override
    public i0_2 intercept(x.a chain) {
        // All header values are computed once in the constructor and reused for every request.
        final d0 oldRequest = chain.b();
        final d0.a builder = new d0.a(oldRequest);

        builder.c("X-Client-Version", this.clientVersion);
        builder.c("X-Internal-Build", this.internalBuild);
        builder.c("X-App-Identifier", this.appIdentifier);
        builder.c("X-Supported-OnlineCare-Versions", this.supportedVersions);
        builder.c("X-Caller-Id", this.callerId);
        if (this.acceptLanguage != null) {
            builder.c("Accept-Language", this.acceptLanguage);
        }

        // execute the new request with the modified headers
        return chain.d(builder.a());
    }
}
