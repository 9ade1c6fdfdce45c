/*
 * Parcelable marker for enrollment data that adds no members.
 */
package app.api.model.enrollment;

import android.os.Parcelable;

public interface EnrollmentParcelable extends Parcelable {
}
