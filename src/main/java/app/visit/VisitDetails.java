/*
 * Parcelable visit state: disposition, assigned provider, consumer and visit cost, plus a transfer
 * flag and two transfer offers.
 */
package app.visit;

import android.os.Parcelable;

import app.consumer.ConsumerMember;
import app.model.provider.ProviderDetails;

public interface VisitDetails extends Parcelable {
    String getDisposition();
    ProviderDetails getAssignedProvider();
    ConsumerMember getConsumer();

    CostEstimate getVisitCost();

    boolean hasVisitTransfer();
    ProviderTransfer getSuggestedTransfer();
    ProviderTransfer getDeclineAndTransfer();

    /**
     * These four getters group the IVR data: whether the consumer initiated it, its status, an
     * override phone number and a retry count.
     */
    boolean getHasConsumerInitiatedIVR();
    String getInitiatorOverridePhoneNumber();
    String getConsumerInitiatedIVRStatus();
    int getIVRRetryCount();
}
