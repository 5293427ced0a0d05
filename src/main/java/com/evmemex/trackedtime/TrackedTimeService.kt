/*
 * Keeps one timer per running service and mirrors it to TrackedTimeBus and to one notification.
 * onCreate subscribes to the bus's toggle, client and note commands and to a one-second tick. Each
 * handler changes the shared fields under a lock on the service, then calls publish, which sends a
 * ServiceData snapshot and redraws the notification. Elapsed time is the total banked by earlier
 * stops plus the span since startDate. onDestroy drops the subscriptions, removes the notification
 * and resets the bus data.
 */
package com.evmemex.trackedtime

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import com.evmemex.invoice2goplus.R as PlusR
import com.evmemex.jobs.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Runs the time tracking timer. It answers the [TrackedTimeBus] commands, publishes the timer's
 * [TrackedTimeBus.Data.ServiceData] every second and keeps an ongoing notification whose tap
 * starts or stops the timer through [TrackedTimeBroadcastReceiver].
 */
class TrackedTimeService : Service() {

    companion object {
        /**
         * These actions go on the notification's broadcast intent; showNotification picks the one
         * opposite to the current running state.
         */
        const val ACTION_START_TIMER = "com.evmemex.trackedtime.ACTION_START_TIMER"
        const val ACTION_STOP_TIMER = "com.evmemex.trackedtime.ACTION_STOP_TIMER"

        /**
         * Longest time one entry can track, in milliseconds.
         */
        val TIME_LIMIT = TimeUnit.HOURS.toMillis(24)

        /**
         * Both are fixed, so each publish replaces the same notification instead of adding
         * another.
         */
        private const val CHANNEL_ID = "tracked_time"
        private const val NOTIFICATION_ID = 4000

        /**
         * onStartCommand ignores the intent, so calling this while the service runs keeps its
         * current timer state.
         */
        fun start(context: Context) {
            context.startService(Intent(context, TrackedTimeService::class.java))
        }

        /**
         * Stopping drops the timer and clears the data it published.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, TrackedTimeService::class.java))
        }
    }

    /**
     * Holds every subscription made in onCreate so onDestroy can drop them all at once.
     */
    private val subs = CompositeDisposable()

    /**
     * Timer state, read and written only under synchronized(this): startDate is non-null only
     * while running, and elapsedBeforeStart banks the time of earlier runs.
     */
    private var startDate: Date? = null
    private var elapsedBeforeStart = 0L
    private var clientId: String? = null
    private var clientName: String? = null
    private var notes: String? = null

    /**
     * Looked up again on each access rather than stored.
     */
    private val notificationManager: NotificationManager
        get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // A start while running or a stop while stopped changes nothing in toggle apart from a
        // republish.
        subs.add(TrackedTimeBus.toggleTimerEvents().subscribe { synchronized(this) { toggle(it.startTimer) } })
        subs.add(TrackedTimeBus.clientEvents().subscribe {
            synchronized(this) {
                clientId = it.clientId
                clientName = it.clientName
                publish()
            }
        })
        subs.add(TrackedTimeBus.noteEvents().subscribe {
            synchronized(this) {
                notes = it.content
                publish()
            }
        })
        // Observable.interval ticks on RxJava's computation scheduler by default, off the main
        // thread, which is why it takes the same lock as the bus handlers.
        subs.add(Observable.interval(1, TimeUnit.SECONDS).subscribe {
            synchronized(this) {
                if (startDate != null) {
                    // At the 24-hour limit the timer stops itself; below it the tick only
                    // refreshes the published time, and while stopped it does nothing.
                    if (elapsed() >= TIME_LIMIT) toggle(false) else publish()
                }
            }
        })
        // Sends a first snapshot at once, so listeners and the notification show the stopped state
        // before any command arrives.
        synchronized(this) { publish() }
    }

    /**
     * With START_NOT_STICKY the system does not recreate the service after killing it, so the
     * timer state is lost then.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        // Subscriptions are cleared first so no late tick can republish after the notification is
        // cancelled and the bus data reset.
        subs.clear()
        notificationManager.cancel(NOTIFICATION_ID)
        TrackedTimeBus.resetData()
        super.onDestroy()
    }

    private fun toggle(startTimer: Boolean) {
        val start = startDate
        if (startTimer && start == null) {
            startDate = Date()
        } else if (!startTimer && start != null) {
            // Stopping folds the running span into the bank, capped at TIME_LIMIT. Example:
            // 1,000,000 ms banked plus 500,000 ms since start gives 1,500,000.
            elapsedBeforeStart = minOf(elapsed(), TIME_LIMIT)
            startDate = null
        }
        publish()
    }

    /**
     * While stopped this returns just the banked time.
     */
    private fun elapsed(): Long =
        elapsedBeforeStart + (startDate?.let { System.currentTimeMillis() - it.time } ?: 0L)

    private fun publish() {
        val running = startDate != null
        val elapsed = elapsed()
        TrackedTimeBus.sendData(
            TrackedTimeBus.Data.ServiceData(running, startDate, elapsed, clientId, clientName, notes)
        )
        showNotification(running, elapsed)
    }

    private fun showNotification(running: Boolean, elapsed: Long) {
        // Channels exist from API 26 on; the null check creates it once, with low importance so
        // the per-second updates make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(PlusR.string.toolbar_title_tracked_time), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val toggleIntent = Intent(this, TrackedTimeBroadcastReceiver::class.java)
            .setAction(if (running) ACTION_STOP_TIMER else ACTION_START_TIMER)
        // Text shows whole seconds: 3,725,000 ms becomes 3725 s, shown as 1:02:05. The
        // notification is ongoing only while running, so a stopped timer can be swiped away.
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one pending intent and swaps in the new
        // action.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_timer_24dp)
            .setContentTitle(clientName ?: getString(PlusR.string.toolbar_title_tracked_time))
            .setContentText(DateUtils.formatElapsedTime(elapsed / 1000))
            .setOngoing(running)
            .setOnlyAlertOnce(true)
            .setContentIntent(
                PendingIntent.getBroadcast(this, 0, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
            .build()
        // The fixed id replaces the previous notification.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
