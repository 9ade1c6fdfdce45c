/*
 * Parcelable item whose only declared member is a description string.
 */
package app.visit;

import android.os.Parcelable;

public interface DescribedItem extends Parcelable {
    String getDescription();
}
