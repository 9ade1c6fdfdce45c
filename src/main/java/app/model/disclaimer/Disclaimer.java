package app.model.disclaimer;

import android.os.Parcelable;

/** Container holding information about the disclaimer. */
public interface Disclaimer extends Parcelable {
  /** @param accepted set if user accepted or not accepted this disclaimer. */
  void setAccepted(boolean accepted);
}
