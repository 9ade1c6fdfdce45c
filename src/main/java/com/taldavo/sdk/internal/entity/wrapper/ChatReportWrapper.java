package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.ChatReportImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "chatReport" object, the key VisitImpl uses for it.
 */
public class ChatReportWrapper extends LinkedWrapper<ChatReportImpl> {

    @SerializedName("chatReport")
    @Expose
    private ChatReportImpl chatReport;

    @Override
    public ChatReportImpl getEntity() {
        return chatReport;
    }
}
