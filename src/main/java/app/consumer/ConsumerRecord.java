/*
 * Read-only person record extending PersonName with email, birth date, address, legal residence,
 * consumer type and a list of branding strings.
 */
package app.consumer;

import app.model.Address;
import app.model.CalendarDate;
import app.model.PersonName;
import app.model.State;

import java.util.List;

public interface ConsumerRecord extends PersonName {
    String getEmail();
    CalendarDate getDob();
    Address getAddress();
    State getLegalResidence();
    String getConsumerType();

    List<String> getBrandings();
}
