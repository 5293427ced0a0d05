/*
 * Walks the help centre from a deep link against a local server. The FAQ's browser intent is
 * captured, and its URL is fetched over HTTP to check the article list. Two requests are then
 * written, one through Email us and one through the feedback dialog's suggestion item. Text is
 * appended one character at a time with idle() after each, and the main looper is idled with
 * pauses before each send. Both requests end up in the server's supportDesk map, where their order
 * and requester email are checked last.
 */
package com.evmemex.help

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import java.net.HttpURLConnection
import java.net.URL
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The help centre opens from its link with its ways to get help; its FAQ opens the page of articles; a ticket written and sent,
 *  and a suggestion from the menu's feedback, are kept by the support desk with their requester, and the app says they were sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.help.HelpCentreTest"])
class HelpCentreTest {

    @Test
    fun theHelpCentreListsArticlesAndATicketIsTried() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("help@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        // The deep link is run directly, once the navigation view shows the activity is ready.
        DeepLink("i2g://navigate/help").executeAction()
        // The FAQ opens the help centre's page in a browser, which lists the articles.
        tap(await(main) { find(main.window.decorView, "FAQ") })
        // Robolectric records activities started from the application instead of launching them,
        // so the browser's intent is read from that record; await retries until one is there.
        val opened = await(main) { Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("${server.url}support", opened.dataString)
        // The URL is fetched for real from the local server with an HTML Accept header, and its
        // body must hold the article heading.
        val page = (URL(opened.dataString).openConnection() as HttpURLConnection).apply { setRequestProperty("Accept", "text/html") }
        assertTrue(page.inputStream.reader().readText().contains("<h2>Send your first invoice</h2>"))
        await(main) { find(main.window.decorView, "Chat with us") }
        tap(await(main) { find(main.window.decorView, "Email us") })
        // edit_text is looked up inside R.id.description so that only the description's box is
        // used; each character is appended with an idle after it, as typing would do.
        await(main) { main.findViewById<View>(R.id.description)?.findViewById<EditText>(R.id.edit_text) }
            .let { field -> "The PDF of invoice 12 won't open.".forEach { field.append(it.toString()); idle() } }
        // Five idles 100 ms apart let the typed text settle before the send item is fired.
        repeat(5) { idle(); Thread.sleep(100) }
        // The send item is triggered through the toolbar menu by its id, with no view click
        // involved.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.send, 0)
        await(main) { find(main.window.decorView, "Thanks, your message has been sent.") }

        // Back leaves the ticket page for the help centre, where send_feedback opens a list
        // dialog.
        main.onBackPressed()
        tap(await(main) { main.findViewById<View>(R.id.send_feedback) })
        // Only a showing AlertDialog that has a list counts, so any other dialog is skipped.
        val feedback = await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView != null } }
        assertEquals("Suggest an improvement", feedback.listView.adapter.getItem(1).toString())
        // Position 1 is the suggestion item, checked by its text above; performItemClick gets no
        // view, so only the list's click listener runs.
        feedback.listView.performItemClick(null, 1, 1)
        await(main) { main.findViewById<View>(R.id.description)?.findViewById<EditText>(R.id.edit_text)?.takeIf { it.isShown } }
            .let { field -> "Let me copy a client.".forEach { field.append(it.toString()); idle() } }
        repeat(5) { idle(); Thread.sleep(100) }
        // sendMenu picks the shown toolbar that has a send item, since the tree can hold more than
        // one toolbar.
        await(main) { sendMenu(main.window.decorView) }.performIdentifierAction(R.id.send, 0)
        // This confirmation comes as a toast, unlike the ticket's on-screen message.
        await(main) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Thanks, your suggestion has been sent." } }
        // The requests are compared in the map's iteration order, so the ticket must come before
        // the suggestion.
        val requests = server.supportDesk.getValue("requests").values.toList()
        assertEquals(listOf("The PDF of invoice 12 won't open.", "Let me copy a client."), requests.map { it.getAsJsonObject("comment")["body"].asString })
        assertTrue(requests.all { it.getAsJsonObject("requester")["email"].asString == "help@example.com" })
    }

    // The menu of the shown toolbar that sends: the ticket page's.
    private fun sendMenu(view: View): Menu? = when (view) {
        is Toolbar -> view.menu.takeIf { view.isShown && it.findItem(R.id.send) != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { sendMenu(view.getChildAt(it)) }
        else -> null
    }
}
