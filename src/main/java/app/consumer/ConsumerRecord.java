package app.consumer;

import app.model.Address2;
import app.model.CalendarDate;
import app.model.PersonName;
import app.model.State;

import java.util.List;

/**
 * Extends PersonName but is not Parcelable itself; ConsumerMember builds on it.
 */
public interface ConsumerRecord extends PersonName {
    String getEmail();
    CalendarDate getDob();
    Address2 getAddress();
    State getLegalResidence();
    String getConsumerType();

    List<String> getBrandings();
}
