package app.model.provider;

import android.os.Parcelable;

/** Interface encapsulating cost estimate for a visit. */
public interface CostEstimate extends Parcelable {
  /**
   * Raw numeric cost; getFormattedCost gives the display text.
   */
  double getCost();
  String getFormattedCost();
}
