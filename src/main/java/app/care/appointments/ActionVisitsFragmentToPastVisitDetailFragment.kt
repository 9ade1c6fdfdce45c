/*
 * Describes one navigation step as a fixed action id plus a bundle that holds a single appointment
 * under the key "appointmentData", which NavController reads when navigating. The bundle is
 * rebuilt on every call, and the way the model is stored depends only on which interface its class
 * implements.
 */
package app.care.appointments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.visits.AppointmentModel

data class ActionVisitsFragmentToPastVisitDetailFragment(
    val appointmentData: AppointmentModel
) : NavDirections {
    override fun getActionId(): Int
        = R.id.action_visitsFragment_to_pastVisitDetailFragment
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The check uses the declared class rather than the instance, so every call takes the
            // same branch. Parcelable is tried first, so a model implementing both interfaces is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                result.putParcelable("appointmentData", this.appointmentData as Parcelable)
            } else {
                // If the class implements neither interface, a Bundle cannot hold it, so the
                // method throws rather than returning a bundle without the argument.
                if (!Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    throw UnsupportedOperationException("${AppointmentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("appointmentData", this.appointmentData as Serializable)
            }
            return result
        }
}
