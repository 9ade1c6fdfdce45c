package com.taldavo.sdk.internal.conference.callback;

import com.taldavo.sdk.internal.visit.poll.AbstractVisitPresenter;
import com.taldavo.sdk.internal.util.SdkLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract class for Callback instances which can update the state of their presenter.
 *
 * @param <T> the data type the associated call is expecting to be returned
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Receives every status and value. getTag also dereferences it, so it must be non-null.
     */
    public AbstractVisitPresenter session;
    public int requestCode;
    private String description;

    public ApiCallback(AbstractVisitPresenter session, int requestCode, String description) {
        this.session = session;
        this.requestCode = requestCode;
        this.description = description;
    }

    private String getTag() {
        return session.getTag();
    }

    public void logSuccess() {
        SdkLogger.debug("VISIT", getTag(), description + " - success");
    }

    /**
     * Status codes in use: 0 attempted, 1 attempted with error. onFailure emits 2 together with
     * the throwable.
     */
    public void reportStatus(int status) {
        session.emitResult(requestCode, status);
    }

    /**
     * Utility method used to log errors received from the server
     *
     * @param response the response
     */
    public void logErrorResponse(Response<T> response) {
        try {
            // The description and error body are joined with no separator. string() consumes the
            // body, so it can be read only once.
            SdkLogger.debug("VISIT", getTag(), description + response.errorBody().string());
        } catch (IOException e) {
            SdkLogger.debug("VISIT", getTag(), "error on safeLogResponseError()" + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures with no HTTP response arrive here as status 2, which keeps them
        // distinct from status 1 for error responses.
        SdkLogger.error("VISIT", getTag(), description + " - failed (non-poll)", t);
        // 2: failed
        session.emitResult(requestCode, 2, t);
    }

    @Override
    public abstract void onResponse(Call<T> call, Response<T> response);
}
