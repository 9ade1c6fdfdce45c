/*
 * Handles the guest invites response the same way: success logs and hands the wrapper's entity to
 * VisitPresenter.emitValue with the request code, an error response reports status 1 before its
 * body is logged, and failures reach ApiCallback.onFailure, which emits status 2.
 */
package com.taldavo.sdk.internal.conference.callback;

import com.taldavo.sdk.internal.visit.poll.VisitPresenter;
import com.taldavo.sdk.internal.entity.wrapper.GuestInvitesWrapper;

import retrofit2.Call;
import retrofit2.Response;

public class GuestInvitesCallback extends ApiCallback<GuestInvitesWrapper> {

    public GuestInvitesCallback(VisitPresenter session, int requestCode, String description) {
        super(session, requestCode, description);
    }

    @Override
    public void onResponse(Call<GuestInvitesWrapper> call, Response<GuestInvitesWrapper> response) {
        if (response.isSuccessful()) {
            logSuccess();
            ((VisitPresenter) session).emitValue(response.body().getEntity(), requestCode);
        } else {
            // 1: attempted with error
            reportStatus(1);
            logErrorResponse(response);
        }
    }
}
