/*
 * Parcelable, read-only appointment holding source id, check-in status and disposition strings. It
 * also links to cost, schedule, assigned provider and consumer objects.
 */
package app.visit;

import android.os.Parcelable;

import app.consumer.ConsumerMember;
import app.model.provider.ProviderDetails;

public interface Appointment extends Parcelable {
    String getSourceId();
    String getCheckInStatus();
    String getDisposition();
    CostEstimate getCost();
    VisitTiming getSchedule();
    ProviderDetails getAssignedProvider();
    ConsumerMember getConsumer();
}
