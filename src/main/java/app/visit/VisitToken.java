/*
 * Parcelable type with an empty body.
 */
package app.visit;

import android.os.Parcelable;

public interface VisitToken extends Parcelable {
}
