/*
 * ConsumerAccount plus a setter for the reminder-text flag that ConsumerMember reads.
 */
package app.consumer;

public interface ConsumerSettings extends ConsumerAccount {
    void setAppointmentReminderTextsEnabled(boolean appointmentReminderTextsEnabled);
}
