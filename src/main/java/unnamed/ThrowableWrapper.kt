package unnamed

import java.lang.reflect.Constructor

/** Builds a new throwable from the given one through a reflected constructor, or null if that fails. */
class ThrowableWrapper(
  private val kind: Int,
  private val constructor: Constructor<*>
) : (Throwable) -> Throwable? {
  /**
   * Checked before the try, so an unknown kind throws instead of returning null.
   */
  override fun invoke(throwable: Throwable): Throwable? {
    // Only kinds 0 to 3 are defined
    if (kind !in 0..3) throw NullPointerException()
    return try {
      when (kind) {
        // Kinds pick the constructor shape: message and cause, cause only, message only, or none,
        // with the last two attaching the cause afterwards.
        0 -> constructor.newInstance(throwable.message, throwable) as Throwable
        1 -> constructor.newInstance(throwable) as Throwable
        2 -> (constructor.newInstance(throwable.message) as Throwable)
          .apply { initCause(throwable) }
        else -> (constructor.newInstance() as Throwable)
          .apply { initCause(throwable) }
      }
    } catch (e: Throwable) {
      // Any failure here, including initCause rejecting an already set cause, gives null.
      null
    }
  }
}
