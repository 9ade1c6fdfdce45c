package app.model.provider;

import app.model.CalendarDate;
import app.model.NamedItem;

import java.util.List;

/** Rich details for a provider. */
public interface ProviderDetails extends Provider {

  /** @return the list of names of spoken languages */
  List<NamedItem> getSpokenLanguages();

  /** @return the provider's school name */
  String getSchoolName();

  /** @return the graduating year */
  CalendarDate getGraduatingYear();

  /** @return number of years of experience of the provider */
  int getYearsExperience();

  /** @return the text greeting message from the provider */
  String getTextGreeting();
}
