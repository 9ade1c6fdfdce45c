/*
 * Keeps a lifecycle-aware service in the foreground with an ongoing notification whose tap reopens
 * MainActivity, and forwards WaitingRoomRepository's newIntentLiveData events to
 * WaitingRoomNotifier. On each start command it creates two channels on API 26 and above. One has
 * default importance and carries the ongoing notification; the other has high importance and its
 * id is handed to the notifier. It then enters the foreground and registers the observer. The
 * repository is resolved at construction from a named Koin scope that is created or reused.
 */
package org.melvirio.virtualcare.mainactivity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService

import app.waitingroom.WaitingRoomRepository
import app.main.WaitingRoomNotifier

import org.melvirio.android.ascn.onlinecare.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class WaitingRoomService : LifecycleService() {

    /**
     * getOrCreateScope returns the existing scope when one with this id is already open, so the
     * repository resolves from the same scope as other users of that id.
     */
    private val scope = getKoin().getOrCreateScope("WaitingRoomScope", named("WaitingRoomScope"))
    private val waitingRoomViewModel = scope.get<WaitingRoomRepository>()

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        var notificationId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and its user-visible name both come from one string resource.
            notificationId = getString(R.string.waitingRoomService)
            val channelId: CharSequence = getString(R.string.waitingRoomService)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(notificationId, channelId, importance)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists does not change its importance, so later
            // start commands keep the settings from the first creation.
            notificationManager.createNotificationChannel(channel)
        }

        val notifier = buildResumeIntent()
        val groupPackage = applicationContext.getString(R.string.resumeYourVisit)
        val builder = NotificationCompat.Builder(this, notificationId)
            .setSmallIcon(R.drawable.ascension_provider_logo).apply {
                setColor(Color.WHITE)
                setContentTitle(getString(R.string.ascenionOnlineCare))
                setContentIntent(notifier)
                setContentText(groupPackage)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Ongoing and not auto-cancelled, so the user cannot swipe the notification away
                // or clear it by tapping it while the service is in the foreground.
                setOngoing(true)
                setAutoCancel(false)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
            }.build()
        // Each start command posts the notification again under the same id 4565, which replaces
        // the earlier one instead of adding another.
        startForeground(4565, builder)
        var notificationId2 = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationId2 = getString(R.string.waitingRoomReady)
            val channelId: CharSequence = getString(R.string.waitingRoomReady)
            // High importance lets the notifier's alerts appear as heads-up notifications, unlike
            // the ongoing default-importance one.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(notificationId2, channelId, importance)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Observed with the service as lifecycle owner, so the notifier stops receiving events
        // once the service is destroyed.
        waitingRoomViewModel.newIntentLiveData.observe(this, WaitingRoomNotifier(this, notificationId2))
        return super.onStartCommand(intent, flags, startId)
    }

    fun buildResumeIntent(): PendingIntent {
        val notificationIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity at the top of its
        // task and delivers this intent through onNewIntent instead of creating a new instance.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        notificationIntent.putExtra(
            "extraVisitResumedNotification",
            true
        )
        // With request code 0 and no update flag, an existing matching PendingIntent keeps its
        // original extras. FLAG_IMMUTABLE is required from API 31.
        return PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
    }

}
