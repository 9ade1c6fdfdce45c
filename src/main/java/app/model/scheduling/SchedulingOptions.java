package app.model.scheduling;

/** Interface representing scheduling options. */
public interface SchedulingOptions extends VisitOptions {

  /** @return if the scheduling is rendered */
  boolean isShowScheduling();

  /**
   * Returns if available now link shall be shown.
   *
   * @return if "Available now" link is rendered
   */
  boolean isShowAvailableNow();

  /**
   * Returns the scheduling source.
   *
   * @return the scheduling source
   */
  String getSourceId();
}
