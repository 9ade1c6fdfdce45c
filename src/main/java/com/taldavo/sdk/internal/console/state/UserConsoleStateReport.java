/*
 * Captures eight extra values from the BelroDexViewModel at construction, covering provider
 * connection, alerts and invites, and prints them after the base lines in describe.
 */
package com.taldavo.sdk.internal.console.state;

import com.taldavo.sdk.internal.console.model.ParticipantSet;
import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;

/**
 * Adds provider, alert and invite state to the base report for a BelroDexViewModel.
 */
public class UserConsoleStateReport extends ConsoleStateReport<BelroDexViewModel> {

    private boolean extensionAlertShown;

    private boolean endNearAlertShown;

    private boolean providerTimingOut;

    private boolean providerTimedOut;

    private boolean providerConnected;

    private boolean providerHasEverConnected;

    private int maxInvites;

    private int invitesLeft;

    /**
     * super runs first, so the base fields are captured before these. Each value is read once, and
     * later changes to the view model do not show up.
     */
    private UserConsoleStateReport(BelroDexViewModel viewModel) {
        super(viewModel);
        extensionAlertShown = viewModel.isPaidExtensionShown();
        endNearAlertShown = viewModel.isAlertShown();
        providerTimingOut = viewModel.getProviderConferenceState().get();
        providerTimedOut = viewModel.isProviderTimedOut();
        ConferencePlayerMetrics playerMetrics = viewModel.getPlayerMetrics();
        providerConnected = playerMetrics.hasRequiredParticipantsConnected();
        providerHasEverConnected = playerMetrics.hasRequiredParticipantsEverConnected();
        ParticipantSet expectedInvitees = viewModel.stopVisitLoad();

        // When stopVisitLoad returns null, both invite counts keep their default of 0. Otherwise,
        // a limit of 5 with 2 participants gives invitesLeft 3, and the count goes negative if
        // participants exceed the limit.
        if(expectedInvitees != null) {
            maxInvites = expectedInvitees.getCount();
            invitesLeft = maxInvites - expectedInvitees.getParticipants().size();
        }
    }

    public static UserConsoleStateReport create(BelroDexViewModel viewModel) {
        return new UserConsoleStateReport(viewModel);
    }

    @Override
    public String getStateName() {
        return "userEndedVisit";
    }

    @Override
    public StringBuilder describe() {
        // Base lines come first; the user-specific lines follow in this fixed order, ending with
        // provider connection state.
        StringBuilder result = super.describe();
        appendBoolean("extensionAlertShown", extensionAlertShown, result);
        appendBoolean("endNearAlertShown", endNearAlertShown, result);
        appendInt("maxInvites", maxInvites, result);
        appendInt("invitesLeft", invitesLeft, result);
        appendBoolean("providerTimingOut", providerTimingOut, result);
        appendBoolean("providerTimedOut", providerTimedOut, result);
        appendBoolean("providerConnected", providerConnected, result);
        appendBoolean("providerHasEverConnected", providerHasEverConnected, result);
        return result;
    }
}
