package com.taldavo.sdk.internal.conference.session;

import com.taldavo.sdk.internal.visit.poll.AbstractVisitPresenter;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;

import androidx.databinding.BaseObservable;

import io.reactivex.subjects.PublishSubject;

/**
 * Base class for sessions which handle visits and participant sessions.
 *
 * @param <D> the {@link AbstractVisitPresenter} this session handles
 * @param <V> the {@link AbsIdEntity} this session handles
 */
public abstract class VisitSessionBase<D extends AbstractVisitPresenter<?, ?, V>, V extends AbsIdEntity> extends BaseObservable {

    /**
     * Null until the first startSession call. Every method that dereferences it must only run
     * after a session has started.
     */
    public D session = null;
    public ChatOrdinalTracker visit = new ChatOrdinalTracker();

    /**
     * Start a visit or session, creating the presenter on first use.
     *
     * @param config the {@link VideoConfig} to use
     * @return the result of starting the polling
     */
    public PublishSubject startSession(VideoConfig config) {
        // The presenter is created and the tracker started only on the first call. Later calls
        // reuse both and only start polling again.
        if (session == null) {
            session = createSession(config);
            visit.start();
        }
        return session.startPolling(visit);
    }

    /**
     * Stop the session.
     */
    public void stopSession() {
        // Disposes the presenter but keeps the reference, so a later startSession reuses this
        // instance rather than creating a new one.
        session.dispose();
    }

    /**
     * Record an event.
     *
     * @param event the event to record
     */
    public void recordEvent(String event) {
        session.startRemoteLog(event);
    }

    /**
     * Get the entity for this session.
     *
     * @return the entity
     */
    public V getEntity() {
        return session.getEntity();
    }

    /**
     * @return the {@link ChatOrdinalTracker} associated with this {@link VisitSessionBase}
     */
    public ChatOrdinalTracker getVisit() {
        return visit;
    }

    /**
     * Create the actual session.
     *
     * @param config the {@link VideoConfig} to use
     * @return the session
     */
    public abstract D createSession(VideoConfig config);
}
