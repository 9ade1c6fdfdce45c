/*
 * Parcelable type that adds no methods of its own.
 */
package app.consumer;

import android.os.Parcelable;

public interface ConsumerStatus extends Parcelable {
}
