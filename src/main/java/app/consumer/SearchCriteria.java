/*
 * Parcelable, read-only query filter made of a date range, a set of dispositions, a page size and
 * a source id. The page size is a boxed Integer, so it can be null.
 */
package app.consumer;

import android.os.Parcelable;

import app.model.CalendarDate;

import java.util.Set;

public interface SearchCriteria extends Parcelable {
    CalendarDate getStartDate();
    CalendarDate getEndDate();
    Set<String> getDispositions();
    Integer getPageSize();
    String getSourceId();
}
