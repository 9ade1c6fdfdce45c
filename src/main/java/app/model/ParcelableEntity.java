/*
 * Parcelable type that declares no members beyond those of Parcelable itself.
 */
package app.model;

import android.os.Parcelable;

public interface ParcelableEntity extends Parcelable {}
