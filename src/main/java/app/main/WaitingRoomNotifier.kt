/*
 * Posts a high-priority "provider is ready" notification each time the observed value changes.
 * Tapping it opens the service's resume intent. The service supplies the strings, icons, pending
 * intent and notification manager.
 */
package app.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.mainactivity.WaitingRoomService

internal class WaitingRoomNotifier<I>(
   private val service: WaitingRoomService,
   private val channelID: String
) : Observer<I> {
   override fun onChanged(value: I) {
      // The cast throws ClassCastException for any value that is not an Intent. Past the cast, the
      // value itself is never read.
      value as Intent
      val pendingIntent = service.buildResumeIntent()
      val contentText = service.getString(R.string.yourProviderisReadyToSeeYou)

      NotificationCompat.Builder(service, channelID).apply {
         setDefaults(NotificationCompat.DEFAULT_ALL)
         setVibrate(longArrayOf(200, 200, 200, 200))
         setSmallIcon(R.drawable.ascension_provider_logo)
         setLargeIcon(BitmapFactory.decodeResource(service.resources, R.drawable.ascension_provider_logo_bitmap))
         setContentTitle(service.getString(R.string.ascenionOnlineCare))
         setAutoCancel(true)
         // The notification is removed after 15 seconds (15000 ms) if it is still showing.
         // Auto-cancel also removes it once it is tapped.
         setTimeoutAfter(TimeUnit.SECONDS.toMillis(15))
         setPriority(NotificationCompat.PRIORITY_MAX)
         setContentIntent(pendingIntent)
         setContentText(contentText)
         // Because the ID is fixed, each new change replaces the earlier notification instead of
         // adding another one.
         val notificationID = 3456
         val notification = build()
         val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
         manager.notify(notificationID, notification)
      }
   }
}
