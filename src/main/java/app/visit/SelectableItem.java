/*
 * Parcelable item that exposes only whether it is selected.
 */
package app.visit;

import android.os.Parcelable;

public interface SelectableItem extends Parcelable {
    boolean isSelected();
}
