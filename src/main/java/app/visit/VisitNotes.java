/*
 * An empty Parcelable type that adds nothing to that interface.
 */
package app.visit;

import android.os.Parcelable;

public interface VisitNotes extends Parcelable {
}
