/*
 * Pairs the action id for the visits-to-upcoming-detail move with a bundle carrying one
 * appointment under "appointmentData". It follows the same storage rules as the past-visit
 * direction, so the receiving screen reads the value with the same key and type.
 */
package app.care.appointments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.visits.AppointmentModel

data class ActionVisitsFragmentToUpcomingAppointmentDetailFragment(
    val appointmentData: AppointmentModel
) : NavDirections {
    override fun getActionId(): Int
        = R.id.action_visitsFragment_to_upcomingAppointmentDetailFragment
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The decision rests on AppointmentModel's declared type and not the runtime object. A
            // Parcelable class wins over Serializable even when the class implements both.
            if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                result.putParcelable("appointmentData", this.appointmentData as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    // When the class is neither Parcelable nor Serializable, getArguments fails
                    // with UnsupportedOperationException on every call.
                    throw UnsupportedOperationException("${AppointmentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("appointmentData", this.appointmentData as Serializable)
            }
            return result
        }
}
