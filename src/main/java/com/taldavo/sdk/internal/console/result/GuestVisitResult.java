/*
 * Result reporter for the guest conference view model. Its Bundle starts empty, so only the result
 * code and the two base status flags are sent, and it adds three report methods with codes in the
 * 2000 range.
 */
package com.taldavo.sdk.internal.console.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.ui.viewmodel.VideoConferenceViewModel;

public class GuestVisitResult extends ConferenceResultBase<VideoConferenceViewModel> {

    private static final String TAG = "com.taldavo.sdk.internal.d.m.e";

    /**
     * Private; instances come from create.
     */
    private GuestVisitResult(final VideoConferenceViewModel viewModel) {
        super(viewModel);
    }

    public static GuestVisitResult create(final VideoConferenceViewModel viewModel) {
        return new GuestVisitResult(viewModel);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public Bundle createResultBundle() {
        return new Bundle();
    }

    public void reportConnecting() {
        setResultCode(2001);
    }

    public void reportCompleted() {
        setResultCode(2000);
    }

    public void reportRejected() {
        setResultCode(2002);
    }
}
