/*
 * Carries the arguments for navigating from the message list to the message detail screen. The
 * action id selects the navigation action, and getArguments packs both values into a Bundle under
 * fixed keys. Equality and hashing compare both values, so two directions with equal detail and
 * color count as the same.
 */
package app.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.messages.IconColor
import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel

class MessagesToDetailDirections(
    val messageDetail: MessageDetailModel,
    val iconColor: IconColor
) : NavDirections {
    override fun getActionId(): Int
        = R.id.action_messagesFragment_to_messageDetailFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesToDetailDirections) return false

        return messageDetail == other.messageDetail &&
                iconColor == other.iconColor
    }

    override fun hashCode(): Int {
        var result = messageDetail.hashCode()
        // Standard 31-multiplier combination; for example, hashes 5 and 2 give 31*5+2 = 157.
        result = 31 * result + iconColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMessagesFragmentToMessageDetailFragment(" +
                "messageDetail=$messageDetail, " +
                "iconColor=$iconColor)"
    }

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The check is on the declared class, not the runtime instance, and Parcelable wins
            // when a type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
                result.putParcelable("messageDetail", messageDetail as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
                result.putSerializable("messageDetail", messageDetail as Serializable)
            } else {
                // With neither interface, getArguments throws rather than leaving the key out of
                // the Bundle.
                throw UnsupportedOperationException(MessageDetailModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same dispatch for the color; enum classes are Serializable, so an enum IconColor
            // takes the second branch unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(IconColor::class.java)) {
                result.putParcelable("iconColor", iconColor as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IconColor::class.java)) {
                result.putSerializable("iconColor", iconColor as Serializable)
            } else {
                throw UnsupportedOperationException(IconColor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
