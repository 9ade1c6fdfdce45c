package app.model;

import android.os.Parcelable;

/** Generic lightweight interface for use when an object has a user-facing name. */
public interface Named extends Parcelable {
  /** @return the name of this item */
  String getName();
}
