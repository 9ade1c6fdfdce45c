package app.api.model.identity;

import android.os.Parcelable;

import java.util.Date;

/**
 * The base Parcelable Id type.
 */
public interface ParcelableId extends Parcelable {

    /**
     * Builder of paged requests; R names the Id type that each nested holder interface binds.
     */
    interface IdHolder<R> {

        IdHolder<R> setEndDate(Date endDate);

        IdHolder<R> setPageSize(int pageSize);

        IdHolder<R> setStartDate(Date startDate);

        IdHolder<R> setStartIndex(int startIndex);
    }
}
