/*
 * Carries the timing figures for one visit as read from JSON by Gson, exposed through VisitTiming.
 * Instants are boxed Longs that stay null when the server omits them. Durations are primitive ints
 * in mixed units: some in milliseconds, one in minutes and one in seconds. Each getter returns its
 * field unchanged, with no conversion.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.visit.VisitTiming;

/**
 * Actual visit schedule: e.g. the times the visit is scheduled to start and when it actually started and ended.
 * <p/>
 */
public class VisitScheduleImpl extends AbsSDKEntity implements VisitTiming {

    public static final ParcelableEntityCreator<VisitScheduleImpl> CREATOR = new ParcelableEntityCreator<>(VisitScheduleImpl.class);

    @SerializedName("scheduledStartTime")
    @Expose
    private Long scheduledStartTime;

    @SerializedName("actualStartTime")
    @Expose
    private Long actualStartTime;

    @SerializedName("allotedDurationMs")
    @Expose
    private int allotedDurationMs;

    @SerializedName("allotedExtensionDurationMins")
    @Expose
    private int allotedExtensionDurationMins;

    @SerializedName("isScheduled")
    @Expose
    private boolean scheduled;


    @SerializedName("initialPreVisitStartTime")
    @Expose
    private Long initialPreVisitStartTime;

    @SerializedName("postVisitStartTime")
    @Expose
    private Long postVisitStartTime;

    @SerializedName("postVisitEndTime")
    @Expose
    private Long postVisitEndTime;

    @SerializedName("waitingRoomEntryTime")
    @Expose
    private Long waitingRoomEntryTime;

    @SerializedName("allotedBufferMs")
    @Expose
    private int allotedBufferMs;

    @SerializedName("waitDurationSecs")
    @Expose
    private int waitDurationSecs;

    @SerializedName("actualDurationMs")
    @Expose
    private int actualDurationMs;

    @SerializedName("cancelledEventTime")
    @Expose
    private Long cancelledEventTime;


    @Override
    public Long getScheduledStartTime() {
        return scheduledStartTime;
    }

    @Override
    public Long getActualStartTime() {
        return actualStartTime;
    }

    public int getAllotedDurationMs() {
        return allotedDurationMs;
    }

    public int getAllotedExtensionDurationMins() {
        return allotedExtensionDurationMins;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public Long getInitialPreVisitStartTime() {
        return initialPreVisitStartTime;
    }

    public Long getPostVisitStartTime() {
        return postVisitStartTime;
    }

    public Long getPostVisitEndTime() {
        return postVisitEndTime;
    }

    public Long getWaitingRoomEntryTime() {
        return waitingRoomEntryTime;
    }

    public int getAllotedBufferMs() {
        return allotedBufferMs;
    }

    public int getWaitDurationSecs() {
        return waitDurationSecs;
    }

    public int getActualDurationMs() {
        return actualDurationMs;
    }

    public Long getCancelledEventTime() {
        return cancelledEventTime;
    }


}
