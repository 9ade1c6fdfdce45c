/*
 * Keeps the consumer's appointments and visit reports in memory and publishes them through
 * LiveData. fetchAppointments either reposts the cached list or launches a coroutine that runs
 * getAppointments and getVisitReports concurrently. Each of those turns a callback-based SDK call
 * into a suspending one and records an ErrorCase in the shared failures list instead of throwing.
 * Once both finish, the combined list and one summarised error are posted and lastFetchTime is
 * stamped. onCompleted empties the cache and both LiveData values, so the next fetch goes to the
 * network.
 */
package app.care.appointments

import androidx.lifecycle.MutableLiveData
import app.disclaimer.Callback
import app.disclaimer.SdkBridge
import app.state.AwaitCallback
import app.state.VirtualCareError
import app.visit.Appointment
import app.visit.VisitSummary
import org.melvirio.virtualcare.visits.AppointmentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * The type Appointments repository.
 */
class AppointmentsRepository constructor(val awsdkRepository: SdkBridge): Callback {
    /**
     * Read once at construction from the bridge; the cancel and find actions also call through it.
     */
    val api = awsdkRepository.consumerAppointmentManager
    /**
     * Zero means no fetch has finished since creation or the last onCompleted, so the two-minute
     * cache check in fetchAppointments fails.
     */
    var lastFetchTime = 0L

    @JvmField val appointmentsState = MutableLiveData<AppointmentsResponse?>()
    @JvmField val nextAppointment = MutableLiveData<AppointmentModel?>()
    internal val appointments = ArrayList<AppointmentModel>()
    /**
     * Filled by both fetch methods and cleared at the start of each network fetch; any entry
     * blocks the cached path.
     */
    internal var failures = ArrayList<ErrorCase>()

    /**
     * Posts an empty list with no error and a null next appointment; CancelAppointmentAction calls
     * this after a successful cancel.
     */
    override fun onCompleted() {
        lastFetchTime = 0
        appointments.clear()
        failures.clear()

        appointmentsState.postValue(AppointmentsResponse(null, appointments))
        nextAppointment.postValue(null)
    }

    /**
     * Fetch appointments.
     */
    suspend fun getAppointments(): List<AppointmentModel> {
        // Local list that shadows the field; the field only changes in fetchAppointments.
        val appointments = ArrayList<AppointmentModel>()
        try {
            val response = suspendCoroutine<List<Appointment>> { continuation ->
                api.getAppointments(awsdkRepository.consumer, null, AwaitCallback(continuation))
            }

            response.forEach { appointment ->
                appointments.add(AppointmentModel.createFromAppointment(appointment))
            }

            // get soon upcoming appointment, if any
            val appointment = appointments.firstOrNull { appointmentModel -> appointmentModel.isAppointmentReadyForCheckIn }
            if (appointment != null) {
                // Set on each successful fetch and cleared when none is ready; onCompleted also posts null.
                nextAppointment.postValue(appointment)
            } else {
                nextAppointment.postValue(null)
            }
        }
        catch (e: Throwable) {
            // Nothing is rethrown, so the caller gets whatever was collected, which is empty when
            // the SDK call itself failed.
            failures.add(if (isUnauthorized(e)) ErrorCase.UNAUTHORIZED_FAILURE else ErrorCase.UPCOMING_APPOINTMENT_FAILURE)
        }

        return appointments
    }

    /**
     * Fetch visit reports.
     */
    suspend fun getVisitReports(): List<AppointmentModel> {
            val reports = ArrayList<AppointmentModel>()
            try {
                val response = suspendCoroutine<List<VisitSummary>> { continuation->
                    awsdkRepository.consumerManager.getVisitReports(awsdkRepository.consumer, null, null, false, AwaitCallback(continuation))
                }
                response.forEach { visitReport ->
                    reports.add(
                        AppointmentModel.createFromVisitReport(visitReport)
                    )
                }
            }
            catch (e: Throwable) {
                failures.add(if (isUnauthorized(e)) ErrorCase.UNAUTHORIZED_FAILURE else ErrorCase.VISIT_REPORT_FAILURE)
            }

            return reports
    }

    /**
     * Only a VirtualCareError whose errorCode is 401 counts; any other throwable gives false.
     */
    fun isUnauthorized(e: Throwable): Boolean =
        (e as? VirtualCareError)?.errorCode == 401

    /**
     * Fetches appointments and visit reports and posts them, or posts the cached list if it is recent.
     *
     * @param force
     */
    fun fetchAppointments(force : Boolean = false, scope: CoroutineScope) {
        // only do at most once every 2 min, when there are cached appointments and no failures
        if (!force && (System.currentTimeMillis()-lastFetchTime < 2*60*1000) && appointments.isNotEmpty() && failures.isEmpty()) {
            // Cached path: no network call, and lastFetchTime is left unchanged.
            appointmentsState.postValue(AppointmentsResponse(null, appointments))
        }
        else {
            scope.launch {
                failures.clear()

                // Both jobs start before anything is awaited, so the two SDK requests run at the
                // same time.
                val appointmentJob = async { getAppointments() }
                val visitReportJob = async { getVisitReports() }

                try {
                    awaitAll(visitReportJob, appointmentJob)
                    // cleared only now: a fetch still running (the main screen's) would otherwise add its list too
                    appointments.clear()
                    appointments.addAll(appointmentJob.getCompleted())
                    appointments.addAll(visitReportJob.getCompleted())

                    // Unauthorized wins over everything else. Otherwise [VISIT_REPORT_FAILURE]
                    // posts that case, both non-auth failures together post GENERIC_FAILURE, and
                    // an empty list posts null.
                    val error = if (failures.contains(ErrorCase.UNAUTHORIZED_FAILURE)) ErrorCase.UNAUTHORIZED_FAILURE
                                else if (failures.size > 1) ErrorCase.GENERIC_FAILURE
                                else failures.getOrNull(0)
                    appointmentsState.postValue(AppointmentsResponse(error, appointments))
                    // Stamped even when failures is non-empty, but the cached path still requires
                    // failures to be empty.
                    lastFetchTime = System.currentTimeMillis()
                }
                catch (e: Throwable) {
                    // nothing to do
                }
            }
        }
    }
}
