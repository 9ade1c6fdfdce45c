/*
 * Parcelable list-style view: consumer and provider names, schedule, disposition and a raw date as
 * a long.
 */
package app.visit;

import android.os.Parcelable;

public interface VisitSummary extends Parcelable {
    String getConsumerName();
    VisitTiming getSchedule();
    String getDisposition();
    String getProviderName();
    long getRawDate();
}
