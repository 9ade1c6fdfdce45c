/*
 * Result reporter for the BelroDexViewModel conference. Like the patient reporter, it puts the
 * visit under awsdkVisit, and it adds a provider-connected flag to the base status flags.
 */
package com.taldavo.sdk.internal.console.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;

import java.util.Map;

public class ProviderVisitResult extends ConferenceResultBase<BelroDexViewModel> {

    private static final String TAG = "com.taldavo.sdk.internal.d.m.d";
    /**
     * Read once in the constructor from whether the required participants were connected at that
     * moment.
     */
    private boolean providerConnected;

    private ProviderVisitResult(final BelroDexViewModel viewModel) {
        super(viewModel);
        final ConferencePlayerMetrics playerMetrics = viewModel.getPlayerMetrics();
        this.providerConnected = playerMetrics.hasRequiredParticipantsConnected();
    }

    public static ProviderVisitResult create(final BelroDexViewModel viewModel) {
        return new ProviderVisitResult(viewModel);
    }

    @Override
    public Map<String, Boolean> getResultFlags() {
        // The base map is new on each call, so adding to it puts three flags in the Bundle without
        // touching base state.
        final Map<String, Boolean> resultFlags = super.getResultFlags();
        resultFlags.put("statusProviderConnected", providerConnected);
        return resultFlags;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public Bundle createResultBundle() {
        final Bundle result = new Bundle();
        result.putParcelable("awsdkVisit", viewModel.getVisit());
        return result;
    }

    public void reportConnecting() {
        setResultCode(1003);
    }

    public void reportCompleted() {
        setResultCode(1005);
    }

    public void reportRejected() {
        setResultCode(1001);
    }

    /**
     * Unlike reportRetry, this always sends 1004, whether or not the end of the visit was
     * confirmed.
     */
    public void reportRefreshed() {
        setResultCode(1004);
    }

    public void reportRetry() {
        // A confirmed end of visit gives 1007, otherwise 1004.
        if (viewModel.isEndVisitConfirmed()) {
            setResultCode(1007);
        } else {
            setResultCode(1004);
        }
    }

    public void reportTimeout2() {
        setResultCode(1009);
    }

    public void reportStarted() {
        setResultCode(1000);
    }
}
