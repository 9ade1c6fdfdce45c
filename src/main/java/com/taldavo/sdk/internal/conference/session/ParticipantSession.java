/*
 * Visit session for a single video participant: the base class builds a VideoParticipantPresenter
 * on the first startSession, and leave forwards to it.
 */
package com.taldavo.sdk.internal.conference.session;

import com.taldavo.sdk.internal.visit.poll.VideoParticipantPresenter;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

/**
 * Session for a video participant.
 */
public class ParticipantSession extends VisitSessionBase<VideoParticipantPresenter, VideoParticipantImpl> {

    public static ParticipantSession create() {
        return new ParticipantSession();
    }

    @Override
    public VideoParticipantPresenter createSession(VideoConfig config) {
        return new VideoParticipantPresenter(config);
    }

    /**
     * Tell the presenter this participant has left.
     */
    public void leave() {
        // Works only after startSession, since the base leaves session null until then.
        session.sendConnected();
    }
}
