/*
 * Parcelable, mutable postal address: two street lines, city and zip code as strings, country and
 * state as typed objects.
 */
package app.model;

import android.os.Parcelable;

public interface Address extends Parcelable {

  String getAddress1();

  String getAddress2();

  void setAddress1(String address1);

  void setAddress2(String address2);

  String getCity();

  void setCity(String city);

  Country getCountry();

  void setCountry(Country country);

  State getState();

  void setState(State state);

  String getZipCode();

  void setZipCode(String zipCode);
}
