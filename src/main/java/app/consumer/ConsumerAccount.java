/*
 * Extends ConsumerProfile with address, legal residence, phone, email, locale, password and auth
 * key getters; of these, address, residence, phone, email and password also have setters, while
 * locale and the auth key are read-only.
 */
package app.consumer;

import app.model.Address;
import app.model.State;

import java.util.Locale;

public interface ConsumerAccount extends ConsumerProfile {
    Address getAddress();

    State getLegalResidence();

    String getPhone();

    String getEmail();

    Locale getPreferredLocale();

    String getPassword();

    String getConsumerAuthKey();

    void setAddress(Address address);

    void setLegalResidence(State legalResidence);

    void setPhone(String phone);

    void setEmail(String email);

    void setPassword(String password);
}
