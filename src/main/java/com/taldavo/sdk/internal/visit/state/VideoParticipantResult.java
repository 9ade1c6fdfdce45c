package com.taldavo.sdk.internal.visit.state;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

/**
 * VideoParticipantResult
 */
public class VideoParticipantResult extends OperationResult<VideoParticipantImpl> {

    /**
     * Construct a new VideoParticipantResult
     *
     * @param value VideoParticipantImpl
     * @param statusCode Status code
     * @param retries Nr of retries
     * @param error Exception object
     */
    public VideoParticipantResult(VideoParticipantImpl value, int statusCode, int retries, Throwable error) {
        // The value may be null when the result is emitted before the first participant poll has
        // returned.
        super(value, statusCode, retries, error);
    }
}
