package com.taldavo.sdk.internal.conference.callback;

import com.taldavo.sdk.internal.visit.poll.AbstractVisitPresenter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback that logs whether the response succeeded and reports the resulting status.
 */
public class GenericCallback<T> extends ApiCallback<T> {

    /**
     * The response body is ignored. Only success or failure is reported.
     */
    public GenericCallback(AbstractVisitPresenter session, int requestCode, String description) {
        super(session, requestCode, description);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // 0: attempted, 1: attempted with error
        int status;
        if (response.isSuccessful()) {
            logSuccess();
            status = 0;
        } else {
            status = 1;
            logErrorResponse(response);
        }
        // Exactly one status per response: 0 for a 2xx code, 1 otherwise.
        reportStatus(status);
    }
}
