/*
 * Extends ConsumerRecord with read-only member details such as gender, phone, subscription and
 * reminder-text flag. Because getProxies returns further ConsumerMember objects, members can refer
 * to other members.
 */
package app.consumer;

import app.api.model.insurance.InsuranceSubscription;

import java.util.List;

public interface ConsumerMember extends ConsumerRecord {
    String getGender();
    String getPhone();
    String getFormattedPhone();

    boolean isDependent();
    List<ConsumerMember> getProxies();

    String getSourceId();
    InsuranceSubscription getSubscription();

    GenderIdentity getGenderIdentity();

    boolean isAppointmentReminderTextsEnabled();
}
