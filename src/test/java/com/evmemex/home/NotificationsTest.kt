/*
 * Seeds the local server's one company with two new notifications, then opens the main activity
 * and follows the toolbar's bell to the list and into one notification. The server, install and
 * sign-in come before the activity is built, so the app starts against that account. Each screen
 * step is awaited until its view appears. The last check reads the same server map the
 * notifications were written into.
 */
package com.evmemex.home

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Two notifications on the server show on the page the bell opens; tapping one opens what it links to and marks it read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.NotificationsTest"])
class NotificationsTest {

    @Test
    fun theBellShowsTheServersNotificationsAndOpensOne() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("bell@example.com")
        // single() needs the account to own exactly one company; getOrPut makes the notifications
        // map when absent, and this same map is read back at the end.
        val stored = server.companies.values.single().entities.getOrPut("notifications") { LinkedHashMap() }
        // Both start as "new" and link to the client list, so opening either should land on the
        // clients page.
        listOf("n1" to "Acme paid INV-0001", "n2" to "Beta opened INV-0002").forEach { (id, text) ->
            stored[id] = JsonParser.parseString("""{"id":"$id","state":"new","effective_date":"2026-12-01T09:00:00Z",
                "main_text":"$text","aux_text":"Just now","action_url":"i2g://navigate/client_list"}""").asJsonObject
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bell item is awaited before it is invoked, as the toolbar's menu is read while the
        // activity is still starting.
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_notification) }
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_notification, 0)
        // The list counts as loaded only once it shows the first notification's text, not just
        // once the list view exists.
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { find(it, "Acme paid INV-0001") != null } }
        tap(await(main) { find(main.window.decorView, "Beta opened INV-0002") })
        // Finding the clients page's empty-state view confirms that the tapped notification's
        // action_url was followed.
        await(main) { main.findViewById<View>(R.id.clients_empty_state) }
        // Only n2, the one tapped, must turn read; n1 staying unread shows the app marked only the
        // notification it opened.
        waitFor { stored["n2"]!!["state"].asString == "read" && stored["n1"]!!["state"].asString != "read" }
    }
}
