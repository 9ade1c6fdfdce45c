/*
 * Parcelable transfer target: a provider together with a quick flag.
 */
package app.visit;

import android.os.Parcelable;

import app.model.provider.ProviderDetails;

public interface ProviderTransfer extends Parcelable {
    ProviderDetails getProvider();
    boolean isQuick();
}
