package app.api.model.identity;

import android.os.Parcelable;

/**
 * The base Parcelable Id type.
 */
public interface ParcelableId extends Parcelable {

    /**
     * Empty generic marker; R names the Id type that each nested holder interface binds.
     */
    interface IdHolder<R> {}
}
