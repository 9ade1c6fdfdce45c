/*
 * Scheduled and actual start times, each a boxed Long that can be null.
 */
package app.visit;

import android.os.Parcelable;

public interface VisitTiming extends Parcelable {
    Long getScheduledStartTime();
    Long getActualStartTime();
}
