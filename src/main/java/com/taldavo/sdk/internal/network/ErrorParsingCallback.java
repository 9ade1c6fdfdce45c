package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.LinkedWrapper;
import com.taldavo.sdk.internal.util.SdkLogger;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.Reader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * This convenience {@link Callback} implementation forwards successful responses to the delegate, unwrapping
 * {@link LinkedWrapper}s, and parses error bodies into {@link SDKErrorImpl} instances. If the error body cannot be
 * parsed, a generic error is passed along instead, or the root cause is conveyed as an exception.
 */
public class ErrorParsingCallback<T, E extends SDKErrorImpl>
    implements Callback<T> {

    private static final String logTag = "com.taldavo.sdk.internal.c.e";

    public final ResponseCallback delegate;

    public ErrorParsingCallback(ResponseCallback<?, ? extends ErrorResponse> delegate) {
        this.delegate = delegate;
    }

    /**
     * An HttpException has its response body parsed into E and its status code (httpException.code()) attached.
     * If parsing throws, a bare E carrying only that status is sent instead. A MalformedJsonException
     * becomes a malformed-response error, and anything else goes to delegate.onFailure.
     */
    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        SdkLogger.error(logTag, "failure in rest call", throwable);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                // When a subclass returns null from createError, the raw throwable is passed on
                // instead of a parsed error.
                if (createError() != null) {
                    E errorResponse = parseErrorBody((Response<T>) httpException.response());
                    errorResponse.setHttpResponseCode(httpException.code());
                    delegate.onResponse(null, errorResponse);
                } else {
                    delegate.onFailure(throwable);
                }
            } catch (Exception e) {
                E errorResponse = createError();
                if (errorResponse != null) {
                    errorResponse.setHttpResponseCode(httpException.code());
                    applyStatusCode(errorResponse, httpException.code());
                    delegate.onResponse(null, errorResponse);
                } else {
                    delegate.onFailure(throwable);
                }
            }
        } else if (throwable instanceof MalformedJsonException && createError() != null) {
            delegate.onResponse(null, createMalformedError());
        } else {
            delegate.onFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            SdkLogger.debug(logTag, "onResponse - no error");

            // unwrap
            T linkedWrapper = response.body();
            T responseObject;
            // LinkedWrapper results are replaced by their entity, so the delegate receives the
            // entity rather than the wrapper.
            if (linkedWrapper != null && (linkedWrapper instanceof LinkedWrapper)) {
                SdkLogger.debug(logTag, "onResponse - unwrapping response object");
                responseObject = (T) ((LinkedWrapper) linkedWrapper).getEntity();
            } else if (linkedWrapper instanceof ResponseBody) {
                // if this is a ResponseBody, just pass a null response to the delegate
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
                errorResponse.setHttpResponseCode(response.raw().code());
                delegate.onResponse(null, errorResponse);
            } catch (MalformedJsonException | EOFException e) {
                E errorResponse = createError();
                if (errorResponse != null) {
                    errorResponse.setHttpResponseCode(response.raw().code());
                    applyStatusCode(errorResponse, response.raw().code());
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
     * Reads the body through errorbody.charStream(), which reuses its cached reader when set or
     * builds one in the declared charset, falling back to UTF-8.
     */
    private E parseErrorBody(Response<T> response)
        throws Exception {
        Gson gson = new Gson();
        TypeAdapter adapter = gson.getAdapter(TypeToken.get((Type) getErrorClass()));

        ResponseBody errorbody = response.errorBody();
        Reader reader = errorbody.charStream();

        // read the error body through a JSON reader using the parser's lenient setting
        JsonReader jsonReader = gson.newJsonReader(reader);

        // The error body is closed whether parsing succeeds or throws.
        try {
            // parse the Json
            E parsed = (E) adapter.read(jsonReader);
            // Content left after the first JSON value is rejected, so a body holding two documents
            // fails instead of yielding a partial error.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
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
