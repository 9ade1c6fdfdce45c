package app.model;

import android.os.Parcelable;

/** This model provides representation of a set of features. */
public interface FeatureSet extends Parcelable {

  /**
   * Checks if the given feature is present.
   *
   * @param feature feature to check
   */
  boolean hasFeature(String feature);
}
