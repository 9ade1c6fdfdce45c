/*
 * Parcelable person name with getters only for first, middle, last and full forms.
 */
package app.model;

import android.os.Parcelable;

public interface PersonName extends Parcelable {
  String getFirstName();

  String getMiddleInitial();

  String getMiddleName();

  String getLastName();

  String getFullName();
}
