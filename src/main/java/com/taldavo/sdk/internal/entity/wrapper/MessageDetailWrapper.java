package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.detail.MessageDetailImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "messageDetail" object; getEntity returns null when it is absent.
 */
public class MessageDetailWrapper extends LinkedWrapper<MessageDetailImpl> {

    @SerializedName("messageDetail")
    @Expose
    private MessageDetailImpl messageDetail;

    @Override
    public MessageDetailImpl getEntity() {
        return messageDetail;
    }
}
