package app.registration;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a thread-safe boolean flag that starts out true.
 */
public final class ToggleState {

  /**
   * The flag starts true until setFlag(false) is called.
   */
  public final AtomicBoolean flag = new AtomicBoolean(true);

  public final void setFlag(boolean value) {
    if (value == this.flag.get()) {
      return;
    }
    this.flag.set(value);
  }
}
