package app.model.provider;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/** Interface representing available provider details. */
public interface ProviderAvailability extends Parcelable {

  /** @return provider's details. */
  Provider getProviderInfo();

  /** @return provider's appointment time slots. */
  List<Date> getAvailableAppointmentTimeSlots();
}
