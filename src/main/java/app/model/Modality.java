package app.model;

import android.os.Parcelable;

/** Lightweight interface representing a modality type. */
public interface Modality extends Parcelable {
  /** @return the String representing the modality type */
  String getModalityType();
}
