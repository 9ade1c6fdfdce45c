package app.model.location;

import app.model.Address;
import app.model.Named;

/**
 * Named location with address, phone, distance and float coordinates; it has no setters.
 */
public interface ProviderLocation extends Named {
  /** @return formatted phone number of the location */
  String getFormattedPhone();

  /** @return address of the location */
  Address getAddress();

  /** @return distance of the location */
  double getDistance();

  /** @return type of the location */
  String getType();

  /** @return location latitude */
  float getLatitude();

  /** @return location longitude */
  float getLongitude();
}
