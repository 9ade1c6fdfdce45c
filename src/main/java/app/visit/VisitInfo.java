/*
 * Parcelable type with no declared members of its own.
 */
package app.visit;

import android.os.Parcelable;

public interface VisitInfo extends Parcelable {
}
