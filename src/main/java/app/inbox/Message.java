/*
 * Model for one inbox row, holding its display fields together with the ThreadMessage they were
 * taken from, and passable between Android components as a Parcelable. equals, hashCode and
 * toString compare, combine and print all ten fields. writeToParcel and
 * MessageCreator.createFromParcel must keep exactly the same field order and types, since a Parcel
 * is read back positionally.
 */
package app.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import app.messaging.ThreadMessage;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.messages.IconColor;

public final class Message implements Parcelable {
    public static final Parcelable.Creator<Message> CREATOR = new MessageCreator();
    public final String senderName;
    public final String senderInitial;
    /**
     * isUnread and senderIconColor can be reassigned; because equals and hashCode read them, such
     * a change alters the message's equality and hash.
     */
    public boolean isUnread;
    public final String subject;
    public final String bodyPreview;
    public final boolean hasAttachment;
    public final String date;
    public final boolean isSystemNotification;
    public IconColor senderIconColor;
    public final ThreadMessage inboxMessage;

    /**
     * subject and bodyPreview may be null; the other reference arguments are checked and throw
     * when null.
     */
    public Message(String senderName, String senderInitial, boolean isUnread, String subject, String bodyPreview, boolean hasAttachment, String date, boolean isSystemNotification, IconColor senderIconColor, ThreadMessage inboxMessage) {
        Intrinsics.checkNotNullParameter(senderName, "senderName");
        Intrinsics.checkNotNullParameter(senderInitial, "senderInitial");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(senderIconColor, "senderIconColor");
        Intrinsics.checkNotNullParameter(inboxMessage, "inboxMessage");
        this.senderName = senderName;
        this.senderInitial = senderInitial;
        this.isUnread = isUnread;
        this.subject = subject;
        this.bodyPreview = bodyPreview;
        this.hasAttachment = hasAttachment;
        this.date = date;
        this.isSystemNotification = isSystemNotification;
        this.senderIconColor = senderIconColor;
        this.inboxMessage = inboxMessage;
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Message) {
                Message message = (Message) obj;
                if (Intrinsics.areEqual(this.senderName, message.senderName) && Intrinsics.areEqual(this.senderInitial, message.senderInitial)) {
                    if ((this.isUnread == message.isUnread) && Intrinsics.areEqual(this.subject, message.subject) && Intrinsics.areEqual(this.bodyPreview, message.bodyPreview)) {
                        if (this.hasAttachment == message.hasAttachment && Intrinsics.areEqual(this.date, message.date)) {
                            // Reached only when the first seven fields match; the last three must
                            // also match for the result to be true.
                            if (!(this.isSystemNotification == message.isSystemNotification) || !Intrinsics.areEqual(this.senderIconColor, message.senderIconColor) || !Intrinsics.areEqual(this.inboxMessage, message.inboxMessage)) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str1 = this.senderName;
        // Each step multiplies by 31 with int wrap-around; null fields count as 0 and booleans as
        // 1 or 0. Flipping isUnread alone changes the result by 31^7 (modulo int overflow), since
        // seven more multiplications by 31 follow its addition.
        int result = (str1 != null ? str1.hashCode() : 0) * 31;
        String str2 = this.senderInitial;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        result = (result + (this.isUnread ? 1 : 0)) * 31;
        String str3 = this.subject;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.bodyPreview;
        result = (result + (str4 != null ? str4.hashCode() : 0)) * 31;
        result = (result + (this.hasAttachment ? 1 : 0)) * 31;
        String str5 = this.date;
        result = (result + (str5 != null ? str5.hashCode() : 0)) * 31;
        result = (result + (this.isSystemNotification ? 1 : 0)) * 31;
        IconColor iconColor = this.senderIconColor;
        result = (result + (iconColor != null ? iconColor.hashCode() : 0)) * 31;
        ThreadMessage threadMessage = this.inboxMessage;
        return result + (threadMessage != null ? threadMessage.hashCode() : 0);
    }

    public String toString() {
        return "Message(senderName=" + this.senderName + ", senderInitial=" + this.senderInitial + ", isUnread=" + this.isUnread + ", subject=" + this.subject + ", bodyPreview=" + this.bodyPreview + ", hasAttachment=" + this.hasAttachment + ", date=" + this.date + ", isSystemNotification=" + this.isSystemNotification + ", senderIconColor=" + this.senderIconColor + ", inboxMessage=" + this.inboxMessage + ")";
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.senderName);
        parcel.writeString(this.senderInitial);
        // Booleans go into the Parcel as the ints 1 or 0 and are read back as value != 0.
        parcel.writeInt(this.isUnread ? 1 : 0);
        parcel.writeString(this.subject);
        parcel.writeString(this.bodyPreview);
        parcel.writeInt(this.hasAttachment ? 1 : 0);
        parcel.writeString(this.date);
        parcel.writeInt(this.isSystemNotification ? 1 : 0);
        // The colour is stored by enum name; createFromParcel maps it back with Enum.valueOf,
        // which throws if the name is not a constant of IconColor.
        parcel.writeString(this.senderIconColor.name());
        parcel.writeParcelable(this.inboxMessage, i);
    }

    public static final class MessageCreator implements Parcelable.Creator {


        @Override  // android.os.Parcelable.Creator
        public Message createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads happen in the same order as the
            // writes in writeToParcel.
            return new Message(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, (IconColor)Enum.valueOf(IconColor.class, parcel.readString()), (ThreadMessage)parcel.readParcelable(Message.class.getClassLoader()));
        }

        @Override  // android.os.Parcelable.Creator
        public Message[] newArray(int i) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed array reads.
            return new Message[i];
        }
    }
}
