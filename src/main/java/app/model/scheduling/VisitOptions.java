package app.model.scheduling;

import app.model.Modality;
import app.model.Named;

import java.util.Set;

/** Interface representing visit options. */
public interface VisitOptions extends Named {

  /** @return {@code true} if the provider visit cost estimate should be hidden, otherwise false. */
  boolean isHideProviderVisitCostEstimate();

  /** @return {@code true} if the cancel appointment link should be hidden, otherwise false. */
  boolean isHideCancelAppointmentLink();

  /** @return the set of {@link Modality}. */
  Set<Modality> getVisitModalities();
}
