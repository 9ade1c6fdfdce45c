/*
 * Models one chat message from a visit's chat history, read from JSON with sender names, gender,
 * type, ordinal, time stamp and a self flag. The body arrives Base64 encoded. getDecodedMessage
 * decodes it and renders its HTML as plain text. It falls back to an empty string, with a log
 * entry, when the body is missing or invalid.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.Html;
import android.util.Base64;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.util.SdkLogger;

import app.visit.ChatMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatItemImpl extends AbsParcelableEntity implements ChatMessage {

    private static final String logTag = ChatItemImpl.class.getName();
    public static final AbsParcelableEntity.ParcelableEntityCreator<ChatItemImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ChatItemImpl.class);

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("genderEnum")
    private String genderEnum;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("localizedGenderDisplayName")
    private String localizedGenderDisplayName;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("ordinal")
    private long ordinal;

    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Expose
    @SerializedName("isSelf")
    private boolean self;

    @Override
    public String getDecodedMessage() {
        if (message == null) {
            SdkLogger.info(logTag, "Unable to decode null chat message");
            return "";
        }
        // Stays "" if decoding fails, so to the caller a bad message looks the same as an empty
        // one.
        String decodedMessage = "";
        byte[] asBytes;
        try {
            // base64 decode; incoming should be url safe.
            asBytes = Base64.decode(message, Base64.URL_SAFE | Base64.NO_WRAP);
            // new String uses the platform default charset. Html.fromHtml then turns markup and
            // entities into plain text; for example, a body that decodes to "<b>Hi</b> &amp; bye"
            // returns "Hi & bye".
            decodedMessage = Html.fromHtml(new String(asBytes)).toString();
        } catch (IllegalArgumentException e) {
            SdkLogger.error(logTag, "Error decoding chat message");
        }
        return decodedMessage;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return genderEnum;
    }

    public String getLocalizedGenderName() {
        return localizedGenderDisplayName;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getMessageType() {
        // Null becomes "", so callers can compare the result without a null check.
        return messageType == null ? "" : messageType;
    }

    @Override
    public long getOrdinal() {
        return ordinal;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public boolean isSelf() {
        return self;
    }
}
