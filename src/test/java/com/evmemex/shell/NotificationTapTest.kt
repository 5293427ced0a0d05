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
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Tapping a posted notification for the other company, not yet opened here, switches to it, opens its link and marks it seen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's accounts.
@Config(instrumentedPackages = ["com.evmemex.shell.NotificationTapTest"])
class NotificationTapTest {

    @Test
    fun tappingANotificationSwitchesToItsCompanyAndOpensItsLink() {
        val (controller, other) = start("tap")
        val main = controller.get()
        // The notification stands on the company's list on the server, new until it is tapped.
        val stored = server.companies.getValue(other).entities.getOrPut("notifications") { LinkedHashMap() }
        stored["n1"] = JsonParser.parseString("""{"id":"n1","state":"new","main_text":"Beta viewed estimate 0001"}""").asJsonObject
        receive(mapOf("source" to "i2g", "notification_type" to "visible", "id" to "p1", "notification_id" to "n1", "account_id" to other,
            "title" to "Estimate viewed", "text" to "Beta viewed estimate 0001", "action_url" to "i2g://navigate/estimate_list"))

        notifications(main).single().notification.contentIntent.send()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // The receiver switches the company and starts MainActivity with the link, which the running one receives.
        controller.newIntent(Shadows.shadowOf(main.application).nextStartedActivity)
        waitFor { Session.currentAccount.accountId == other && main.supportActionBar?.title?.toString() == main.getString(R.string.toolbar_title_estimates_list) }
        waitFor { stored.getValue("n1")["state"].asString == "seen" }
    }

    /** Two companies on the device, the second one active, and the app on its Main page; gives the other company's id. */
    private lateinit var server: LocalServer

    private fun start(name: String): Pair<ActivityController<MainActivity>, String> {
        server = LocalServer.start()
        DeviceState.install()
        val other = DeviceState.signIn("$name-first@example.com").accountId
        DeviceState.signIn("$name-second@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { controller.get().findViewById<View>(R.id.swipe_refresh_layout) != null }
        return controller to other
    }

    private fun receive(data: Map<String, String>) {
        Robolectric.setupService(I2GFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("device").setData(data).build())
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    private fun notifications(main: MainActivity) =
        Shadows.shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.toList()
}
