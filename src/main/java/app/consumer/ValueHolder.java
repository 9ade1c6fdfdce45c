/*
 * Parcelable wrapper around one string value, with no setter declared.
 */
package app.consumer;

import android.os.Parcelable;

public interface ValueHolder extends Parcelable {
    String getValue();
}
