/*
 * Parcelable pairing of a ConsumerMember with the selected ProviderDetails.
 */
package app.visit;

import android.os.Parcelable;

import app.consumer.ConsumerMember;
import app.model.provider.ProviderDetails;

public interface ProviderSelection extends Parcelable {
    ConsumerMember getConsumer();
    ProviderDetails getSelectedProvider();
}
