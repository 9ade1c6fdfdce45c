package app.model;

import android.os.Parcelable;

/** Lightweight entity representing meta-data for an attachment to a message. */
public interface Attachment extends Parcelable {
  /** @return the name of the attachment */
  String getName();

  /** @return the type of the attachment */
  String getType();

  /** @return the size of the attachment */
  Long getSize();
}
