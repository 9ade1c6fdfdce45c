/*
 * Generic Parcelable list of MessageBase subtypes plus a boxed Long timestamp, which can be null.
 */
package app.messaging;

import android.os.Parcelable;

import java.util.List;

public interface MessageContainer<T extends MessageBase> extends Parcelable {
    List<T> getMessages();

    Long getTimestamp();
}
