/*
 * The failure kinds an AppointmentsResponse can report through its nullable errorCase.
 */
package app.care.appointments;

public enum ErrorCase {
    VISIT_REPORT_FAILURE,
    UPCOMING_APPOINTMENT_FAILURE,
    GENERIC_FAILURE,
    UNAUTHORIZED_FAILURE
}
