/*
 * Converts a conversation thread's messages into list rows on the Default dispatcher, appends them
 * to the supplied list, then assigns sender icon colors and hands the list to the fragment's
 * adapter. Each row gets a relative date label and a one-letter initial, and system notifications
 * are left out of the coloring. The adapter update runs after withContext returns, so it happens
 * on the caller's context.
 */
package app.inbox

import app.messaging.ConversationThread
import app.messaging.ThreadMessage
import app.state.DateFormatUtils
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.melvirio.virtualcare.messages.IconColor
import org.melvirio.virtualcare.messages.InboxFragment

class ProcessInboxContinuation(
    private val fragment: InboxFragment,
    private val inboxData: ConversationThread,
    private val messages: MutableList<Message>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            val noColor = IconColor.NO_COLOR
            // This is the caller's own list, so rows are appended to it; any entries already there
            // are kept and also take part in the coloring below.
            val mutableList = messages

            // A null messages list adds no rows.
            inboxData.messages?.forEach { threadMessage: ThreadMessage ->
                val unread = threadMessage.isUnread
                val bodyPreview = threadMessage.bodyPreview
                val from = threadMessage.senderName
                val hasAttachment = threadMessage.hasAttachment()
                val subject = threadMessage.subject

                // Older than 30 days gives the full date, 24 hours to 30 days gives month and day,
                // and under 24 hours gives the abbreviated time; for example, 3 days ago gives a
                // month/day label. A null timestamp gives an empty label.
                val receivedDate = threadMessage.timestamp?.let { timestamp ->
                    if (System.currentTimeMillis() - timestamp > TimeUnit.DAYS.toMillis(30)) {
                        DateFormatUtils.normalDateFormat.format(Date(timestamp))
                    } else if (System.currentTimeMillis() - timestamp >= TimeUnit.HOURS.toMillis(24)) {
                        DateFormatUtils.monthDayFormat.format(Date(timestamp))
                    } else {
                        DateFormatUtils.INSTANCE.abbreviateAmPm(
                            DateFormatUtils.timeFormat.format(Date(timestamp))
                        )
                    }
                } ?: ""

                val isSystemNotification = threadMessage.isSystemNotification
                // Initial taken from the part of the sender name after the first space
                val sanitizedFrom = from.substringAfter(" ", from).firstOrNull()?.toString().orEmpty().uppercase(Locale.getDefault())
                // Each row starts with NO_COLOR, and the pass below overwrites it for
                // non-notification rows; the initial for "Ann Lee" is "L", and a name without a
                // space uses its own first letter.
                mutableList.add(
                    Message(from,
                        sanitizedFrom,
                        unread,
                        subject,
                        bodyPreview,
                        hasAttachment,
                        receivedDate,
                        isSystemNotification,
                        noColor,
                        threadMessage)
                )
            }

            // Process the mapped messages
            var currentColor = IconColor.BLUE
            // Notifications keep NO_COLOR, so each color depends only on the order among the
            // remaining rows.
            val filteredMessages = messages.filter { !it.isSystemNotification }.toList()
            filteredMessages.forEachIndexed { index, message ->
                if (index > 0) {
                    // Reads the color just assigned to the previous row, so each step is chained
                    // from the one before; any ordinal other than 1, 2 or 3 yields NO_COLOR, and
                    // that value feeds the next step.
                    val prevFrom = filteredMessages[index - 1].senderIconColor
                    // Each color follows from the position of the previous message's color
                    val nextColor = when (prevFrom.ordinal) {
                        1 -> IconColor.VIOLET
                        2 -> IconColor.GREEN
                        // currentColor is never reassigned, so this branch always gives BLUE.
                        3 -> currentColor
                        else -> noColor
                    }
                    message.senderIconColor = nextColor
                } else {
                    // The first non-notification row is always BLUE.
                    message.senderIconColor = currentColor
                }
            }

        }

        // Back on the caller's context, refresh the list
        fragment.adapter.messages = messages
        // Redraws every row, since rows were appended and recolored in place.
        fragment.adapter.notifyDataSetChanged()
    }

}
