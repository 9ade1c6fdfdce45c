package com.taldavo.sdk.internal.conference.callback;

import com.taldavo.sdk.internal.visit.poll.AbstractVisitPresenter;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.wrapper.LinkedWrapper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A callback which presumes that the main response body is a {@link LinkedWrapper}.
 *
 * @param <W> the wrapper type
 * @param <V> the value type that the wrapper contains
 */
public class WrapperCallback<W extends LinkedWrapper<V>, V extends AbsIdEntity> extends ApiCallback<W> {

    /**
     * Accepts any AbstractVisitPresenter, since handleEntityWithCode is called without a cast.
     */
    public WrapperCallback(AbstractVisitPresenter session, int requestCode, String description) {
        super(session, requestCode, description);
    }

    @Override
    public void onResponse(Call<W> call, Response<W> response) {
        if (response.isSuccessful()) {
            logSuccess();
            // On success the wrapped entity is handed over instead of a status. Only an HTTP error
            // reports status 1.
            session.handleEntityWithCode(response.body().getEntity(), requestCode);
        } else {
            // 1: attempted with error
            reportStatus(1);
            logErrorResponse(response);
        }
    }
}
