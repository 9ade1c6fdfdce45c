package app.model.message;

import android.os.Parcelable;

/** Lightweight entity representing a message. */
public interface Message extends Parcelable {
  /** @return the subject of the message */
  String getSubject();

  /** @return the timestamp of the message */
  Long getTimestamp();

  /** @return true if this message is a system notification, otherwise false. */
  boolean isSystemNotification();
}
