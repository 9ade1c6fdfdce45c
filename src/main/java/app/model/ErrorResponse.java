package app.model;

import android.os.Parcelable;

/** Base interface to identify errors. */
public interface ErrorResponse extends Parcelable {

  /** @return CSR Phone number if relevant. */
  String getCsrPhoneNumber();

  /** @return The specific http response code we received. */
  int getHttpResponseCode();

  /** @return The identifier for the error reason */
  String getSDKErrorReason();

  /** @return Additional information about the response */
  Suggestion getSDKResponseSuggestion();

  /** @return The error message */
  String getMessage();
}
