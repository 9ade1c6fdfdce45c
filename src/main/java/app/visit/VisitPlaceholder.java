/*
 * Declares nothing beyond Parcelable, so it works only as a type.
 */
package app.visit;

import android.os.Parcelable;

public interface VisitPlaceholder extends Parcelable {
}
