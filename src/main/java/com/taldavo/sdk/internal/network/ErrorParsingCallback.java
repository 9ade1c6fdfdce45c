package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.LinkedWrapper;
import com.taldavo.sdk.internal.util.SdkLogger;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;

import h0.f.c.b0;
import h0.f.c.k;
import h0.f.c.r;

import java.io.EOFException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import m0.j0_2;
import m0.y;

import n0.h;

import o0.a0;

/**
 * This convenience {@link o0.f} implementation forwards successful responses to the delegate, unwrapping
 * {@link LinkedWrapper}s, and parses error bodies into {@link SDKErrorImpl} instances. If the error body cannot be
 * parsed, a generic error is passed along instead, or the root cause is conveyed as an exception.
 */
public class ErrorParsingCallback<T, E extends SDKErrorImpl>
    implements o0.f<T> {

    private static final String logTag = "com.taldavo.sdk.internal.c.e";

    public final ResponseCallback delegate;

    public ErrorParsingCallback(ResponseCallback<?, ? extends ErrorResponse> delegate) {
        this.delegate = delegate;
    }

    /**
     * An o0.j has its response body parsed into E and its status code (httpException.a) attached.
     * If parsing throws, a bare E carrying only that status is sent instead. An h0.f.c.g0.d
     * becomes a malformed-response error, and anything else goes to delegate.onFailure.
     */
    @Override
    public void onFailure(o0.d<T> call, Throwable throwable) {
        SdkLogger.error(logTag, "failure in rest call", throwable);
        if (throwable instanceof o0.j) {
            o0.j httpException = (o0.j) throwable;
            try {
                // When a subclass returns null from createError, the raw throwable is passed on
                // instead of a parsed error.
                if (createError() != null) {
                    E errorResponse = parseErrorBody((a0<T>) httpException.b);
                    errorResponse.setHttpResponseCode(httpException.a);
                    delegate.onResponse(null, errorResponse);
                } else {
                    delegate.onFailure(throwable);
                }
            } catch (Exception e) {
                E errorResponse = createError();
                if (errorResponse != null) {
                    errorResponse.setHttpResponseCode(httpException.a);
                    applyStatusCode(errorResponse, httpException.a);
                    delegate.onResponse(null, errorResponse);
                } else {
                    delegate.onFailure(throwable);
                }
            }
        } else if (throwable instanceof h0.f.c.g0.d) {
            delegate.onResponse(null, createMalformedError());
        } else {
            delegate.onFailure(throwable);
        }
    }

    @Override
    public void onResponse(o0.d<T> call, a0<T> response) {
        if (response.a()) {
            SdkLogger.debug(logTag, "onResponse - no error");

            // unwrap
            T linkedWrapper = response.b;
            T responseObject;
            // LinkedWrapper results are replaced by their entity, so the delegate receives the
            // entity rather than the wrapper.
            if (linkedWrapper != null && (linkedWrapper instanceof LinkedWrapper)) {
                SdkLogger.debug(logTag, "onResponse - unwrapping response object");
                responseObject = (T) ((LinkedWrapper) linkedWrapper).getEntity();
            } else if (linkedWrapper instanceof j0_2) {
                // if this is a j0_2, just pass a null response to the delegate
                delegate.onResponse(null, null);
                return;
            } else {
                responseObject = linkedWrapper;
            }

            delegate.onResponse(responseObject, null);
        } else {
            try {
                SdkLogger.debug(logTag, "onResponse - error body");
                E errorResponse = parseErrorBody(response);
                errorResponse.setHttpResponseCode(response.a.d);
                delegate.onResponse(null, errorResponse);
            } catch (h0.f.c.g0.d | EOFException e) {
                E errorResponse = createError();
                if (errorResponse != null) {
                    errorResponse.setHttpResponseCode(response.a.d);
                    applyStatusCode(errorResponse, response.a.d);
                    delegate.onResponse(null, errorResponse);
                } else {
                    onFailure(call, e);
                }
            } catch (Exception e) {
                SdkLogger.error(logTag, "onResponse problem with error body - not SDKError?", e);
                onFailure(call, e);
            }
        }
    }

    /**
     * Subclasses override getErrorClass together with createError. The first picks the JSON target
     * type, the second the fallback instance.
     */
    public Class getErrorClass() {
        return SDKErrorImpl.class;
    }

    public E createError() {
        return (E) new SDKErrorImpl();
    }

    /**
     * Reuses the reader cached in errorbody.a_4 when set. Otherwise it builds one in the declared
     * charset, falling back to l0.v.a.a, and caches it there.
     */
    private E parseErrorBody(a0<T> response)
        throws Exception {
        k gson = new k();
        b0 adapter = gson.d(h0.f.c.f0.a.get((Type) getErrorClass()));

        j0_2 errorbody = response.c;
        Reader reader = errorbody.a_4;
        if (reader == null) {
            h source = errorbody.g();
            y contentType = errorbody.b();
            Charset charset;
            if (contentType == null || (charset = contentType.a(l0.v.a.a)) == null) {
                charset = l0.v.a.a;
            }
            reader = new j0_2.a(source, charset);
            errorbody.a_4 = reader;
        }

        // read the error body through a JSON reader using the parser's lenient setting
        h0.f.c.g0.a jsonReader = new h0.f.c.g0.a(reader);
        jsonReader.b_4 = gson.k_2;

        // The error body is closed whether parsing succeeds or throws.
        try {
            // parse the Json
            E parsed = (E) adapter.a(jsonReader);
            // Content left after the first JSON value is rejected, so a body holding two documents
            // fails instead of yielding a partial error.
            if (jsonReader.k0() != h0.f.c.g0.b.END_DOCUMENT) {
                throw new r("JSON document was not fully consumed.");
            }

            return parsed;
        } finally {
            errorbody.close();
        }
    }

    /**
     * Only 503 gets a reason here. Other codes keep whatever createError set.
     */
    private void applyStatusCode(SDKErrorImpl errorResponse, int statusCode) {
        if (statusCode == 503) {
            SdkLogger.warn(logTag, "onFailure - found 503 with non parseable error body - probably scheduled maintenance");
            errorResponse.setSDKErrorReason("AUTH_SCHEDULED_DOWNTIME");
        }
    }

    /**
     * Used when the body is not valid JSON. It gives MALFORMED_REST_RESPONSE and a retry message
     * for the user.
     */
    private E createMalformedError() {
        // the response body could not be parsed as JSON
        SdkLogger.warn(logTag, "onFailure - malformed JSON response body - probably scheduled maintenance");
        E errorResponse = createError();
        errorResponse.setMessage(
            "Please verify the Examplecare platform is online and available before trying this request again");
        errorResponse.setSDKErrorReason("MALFORMED_REST_RESPONSE");
        return errorResponse;
    }
}
