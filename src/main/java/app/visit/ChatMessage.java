/*
 * Parcelable chat entry with an ordinal, a type, decoded text, a timestamp, a sender name, a user
 * type and a self flag.
 */
package app.visit;

import android.os.Parcelable;

public interface ChatMessage extends Parcelable {
    long getOrdinal();
    String getMessageType();
    String getDecodedMessage();
    long getTimeStamp();
    String getFullName();
    String getUserType();
    boolean isSelf();
}
