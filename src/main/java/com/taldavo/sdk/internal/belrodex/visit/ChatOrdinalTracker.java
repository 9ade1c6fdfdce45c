package com.taldavo.sdk.internal.belrodex.visit;

/**
 * Tracks one visit session for its poll: the last chat ordinal received, failed polls, and where
 * the session is in its life (started, ended by the consumer, stopped). The poll thread and the
 * main thread both use it.
 */
public class ChatOrdinalTracker {

    private long lastOrdinal;
    private int pollFailureCount;
    private boolean pollSuccessful = true;
    private boolean started;
    private boolean consumerEnded;
    private boolean stopped;

    /**
     * Begins a session: nothing ended or stopped yet and no failures counted.
     */
    public synchronized void start() {
        started = true;
        consumerEnded = false;
        stopped = false;
        pollFailureCount = 0;
        pollSuccessful = true;
    }

    /**
     * The consumer ended the visit. Polling goes on until the end is confirmed, and failures are
     * counted from here on.
     */
    public synchronized void end() {
        consumerEnded = true;
        pollFailureCount = 0;
    }

    /**
     * The session is over; it cannot connect again.
     */
    public synchronized void stop() {
        stopped = true;
    }

    /**
     * The ordinal the next poll asks chat messages after, or null before any chat was received
     * (the poll then leaves the parameter out).
     */
    public synchronized Long getChatOrdinal() {
        return lastOrdinal > 0 ? lastOrdinal : null;
    }

    public synchronized long getLastOrdinal() {
        return lastOrdinal;
    }

    public synchronized void setLastOrdinal(long lastOrdinal) {
        this.lastOrdinal = lastOrdinal;
    }

    public synchronized int getPollFailureCount() {
        return pollFailureCount;
    }

    /**
     * Counts one more failed poll, up to limit.
     */
    public synchronized void incrementPollFailures(int limit) {
        if (pollFailureCount < limit) {
            pollFailureCount++;
        }
    }

    /**
     * A successful poll clears the failure count.
     */
    public synchronized void setPollSuccessful(boolean pollSuccessful) {
        this.pollSuccessful = pollSuccessful;
        if (pollSuccessful) {
            pollFailureCount = 0;
        }
    }

    /**
     * The error state sent with the player metrics: true once a poll of this session has failed
     * and none has succeeded since.
     */
    public synchronized boolean getOrdinal() {
        return !pollSuccessful;
    }

    public synchronized boolean isConsumerEnded() {
        return consumerEnded;
    }

    /**
     * True while the session runs: started, not ended by the consumer and not stopped.
     */
    public synchronized boolean canConnect() {
        return started && !consumerEnded && !stopped;
    }

    /**
     * True between the consumer's end and the session's stop.
     */
    public synchronized boolean isEnding() {
        return consumerEnded && !stopped;
    }
}
