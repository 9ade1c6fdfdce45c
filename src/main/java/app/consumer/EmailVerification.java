/*
 * Parcelable, read-only pair of strings: a verification status and a redacted email.
 */
package app.consumer;

import android.os.Parcelable;

public interface EmailVerification extends Parcelable {

    String getStatus();

    String getRedactedEmail();

}
