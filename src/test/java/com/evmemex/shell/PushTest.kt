/*
 * Sends pushes while two companies are signed in. start signs both in, so the second is active,
 * and waits for MainActivity to reach Home. receive passes a data-only RemoteMessage to a newly
 * set-up I2GFirebaseMessagingService, then idles the main looper. notifications reads what the
 * shadow NotificationManager holds. The test sends a visible push for the inactive company and
 * expects exactly one notification with that title. It then sends a silent push for the current
 * account and waits for the client list its action_url names.
 */
package com.evmemex.shell

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.waitFor
import com.evmemex.Session
import com.evmemex.activity.MainActivity
import com.evmemex.auth.accountId
import com.evmemex.invoice2goplus.R
import com.evmemex.push.I2GFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Pushes from the app's server: a visible one for the other company is posted, a silent one for this company opens its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's accounts.
@Config(instrumentedPackages = ["com.evmemex.shell.PushTest"])
class PushTest {

    @Test
    fun aVisiblePushIsPostedAndASilentOneOpensItsLink() {
        val (controller, other) = start("visible")
        val main = controller.get()
        receive(mapOf("source" to "i2g", "notification_type" to "visible", "id" to "n1", "account_id" to other,
            "title" to "Invoice paid", "text" to "Beta paid invoice 0001", "action_url" to "i2g://navigate/client_list"))
        // "android.title" is the title extra key. Comparing against a one-element list fails if no
        // notification or more than one is active.
        assertEquals(listOf("Invoice paid"), notifications(main).map { it.notification.extras.getString("android.title") })

        // Session.currentAccount here is the second sign-in, the active company.
        receive(mapOf("source" to "i2g", "notification_type" to "silent", "id" to "n2", "account_id" to Session.currentAccount.accountId,
            "action_url" to "i2g://navigate/client_list"))
        // The clients page's empty-state view is the sign that the link opened.
        waitFor { main.findViewById<View>(R.id.clients_empty_state) != null }
    }

    /** Two companies on the device, the second one active, and the app on its Main page; gives the other company's id. */
    private fun start(name: String): Pair<ActivityController<MainActivity>, String> {
        LocalServer.start()
        DeviceState.install()
        // The first sign-in's accountId is kept as the other company. The second sign-in comes
        // after it, so the second one is active.
        val other = DeviceState.signIn("$name-first@example.com").accountId
        DeviceState.signIn("$name-second@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting for Home's swipe_refresh_layout means pushes reach a Main page that is already
        // running.
        waitFor { controller.get().findViewById<View>(R.id.swipe_refresh_layout) != null }
        return controller to other
    }

    private fun receive(data: Map<String, String>) {
        // Each call sets up a new service instance. "device" is only the message's destination
        // string.
        Robolectric.setupService(I2GFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("device").setData(data).build())
        // Idling runs whatever the handler posted to the main thread before the caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    private fun notifications(main: MainActivity) =
        Shadows.shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.toList()
}
