package app.model;

import android.os.Parcelable;

import app.model.disclaimer.Disclaimer;

/** This model provides representation of consumer enrollment status. */
public interface EnrollmentStatus extends Parcelable {

  /**
   * Gets an unsigned disclaimer for the consumer.
   *
   * @return disclaimer
   */
  Disclaimer getOutstandingDisclaimer();

  /** Gets flag if enrollment process is not complete yet */
  boolean needsToCompleteEnrollment();
}
