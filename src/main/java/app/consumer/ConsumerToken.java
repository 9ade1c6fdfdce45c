/*
 * Parcelable type with an empty body and no extra methods.
 */
package app.consumer;

import android.os.Parcelable;

public interface ConsumerToken extends Parcelable{
}
