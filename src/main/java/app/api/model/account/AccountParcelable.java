/*
 * Parcelable marker for accounts that adds no members.
 */
package app.api.model.account;

import android.os.Parcelable;

public interface AccountParcelable extends Parcelable {
}
