package app.api.service;

import app.consumer.ConsumerMember;
import app.consumer.TechCheck;
import app.consumer.ValueHolder;
import app.model.CalendarDate;
import app.model.ErrorResponse;
import app.model.FeatureSet;
import app.model.provider.Provider;
import app.visit.Appointment;
import app.visit.VisitDetails;

import java.util.Date;
import java.util.List;

/**
 * Deals with appointments.
 */
public interface AppointmentService {

    /**
     * Gets the appointments for the specified Consumer, optionally limited to a request CalendarDate.
     *
     * @param consumer the consumer
     * @param requestDate the request date
     * @param callback the callback that is called when the result is ready
     */
    void getAppointments(ConsumerMember consumer, CalendarDate requestDate,
            ResponseCallback<List<Appointment>, ErrorResponse> callback);

    /**
     * Gets details about an appointment.
     *
     * @param consumer the consumer
     * @param futureFeatures the feature set
     * @param callback the callback that is called when the result is ready
     */
    void getAppointment(ConsumerMember consumer, FeatureSet futureFeatures,
            ResponseCallback<Appointment, ErrorResponse> callback);

    /**
     * Retrieves the readiness status of the consumer for their scheduled visit.
     *
     * @param consumer the consumer
     * @param callback the callback that is called when the result is ready
     */
    void getAppointmentReadiness(ConsumerMember consumer,
            ResponseCallback<TechCheck, ErrorResponse> callback);

    /**
     * Updates the readiness status for a consumer.
     *
     * @param consumer   the consumer
     * @param status     the update to the readiness status
     * @param callback the callback that is called when the result is ready
     */
    void updateAppointmentReadiness(ConsumerMember consumer, TechCheck status,
            ResponseCallback<TechCheck, ErrorResponse> callback);

    /**
     * Cancels the specified Appointment.
     *
     * @param consumer the consumer
     * @param appointment the appointment
     * @param callback the callback that is called when the result is ready
     */
    void cancelAppointment(ConsumerMember consumer, Appointment appointment,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Finds an Appointment by its sourceId.
     *
     * @param consumer the consumer
     * @param sourceId the appointment sourceId to search for
     * @param callback the callback that is called when the result is ready
     */
    void findAppointmentBySourceId(ConsumerMember consumer, String sourceId,
            ResponseCallback<Appointment, ErrorResponse> callback);

    /**
     * Schedules an appointment on behalf of a consumer.
     *
     * @param consumer the consumer
     * @param schedulingProvider the scheduling provider
     * @param scheduledTime the scheduled time for the appointment
     * @param notes any notes for the appointment
     * @param bookProviders the first ValueHolder
     * @param bookCategories the second ValueHolder
     * @param visitDetails contextual details for the appointment
     * @param callback the callback that is called when the result is ready
     */
    void scheduleAppointment(ConsumerMember consumer, Provider schedulingProvider,
            Date scheduledTime, String notes, ValueHolder bookProviders,
            ValueHolder bookCategories, VisitDetails visitDetails,
            ValidatingCallback<Void, ErrorResponse> callback);
}
