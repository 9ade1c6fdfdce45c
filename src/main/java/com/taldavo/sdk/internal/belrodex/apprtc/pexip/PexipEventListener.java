/*
 * Receives a Pexip conference's events as typed callbacks: presentation start, frame and stop,
 * participant changes and sync markers, conference and layout updates, chat messages, stage lists
 * and two kinds of disconnect, each with its parsed entity where one exists.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip;

import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipCallDisconnected;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipChatMessage;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipConferenceUpdated;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipDisconnect;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipLayout;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipParticipant;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipParticipantUuid;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipPresenter;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipStage;

import java.util.List;

/**
 * The Pexip conference event stream, one method per event name PexipVideoClient dispatches.
 */
public interface PexipEventListener {

    void onPresentationStart(PexipPresenter presenter);

    /**
     * Carries no payload, unlike onPresentationStart, which passes the presenter.
     */
    void onPresentationFrame();

    void onPresentationStop();

    void onParticipantCreate(PexipParticipant participant);

    void onParticipantUpdate(PexipParticipant participant);

    /**
     * Gets only a uuid entity, not the full PexipParticipant that create and update pass, so a
     * listener must match it against a participant it stored earlier.
     */
    void onParticipantDelete(PexipParticipantUuid participantUuid);

    void onParticipantSyncBegin();

    void onParticipantSyncEnd();

    void onConferenceUpdate(PexipConferenceUpdated conferenceUpdated);

    void onLayout(PexipLayout layout);

    void onMessageReceived(PexipChatMessage chatMessage);

    /**
     * The whole stage arrives as one list per event, not as one callback per entry.
     */
    void onStage(List<PexipStage> stage);

    /**
     * Kept apart from onDisconnect and takes its own entity type.
     */
    void onCallDisconnected(PexipCallDisconnected callDisconnected);

    void onDisconnect(PexipDisconnect disconnect);
}
