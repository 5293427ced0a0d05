/*
 * Opens Client communication from Settings and edits the invoice email message by pasting through
 * the system clipboard. It then turns on payment reminders, checks a reminder row's layout and
 * asks for a preview. The message reaches the server only after the pages are left and the
 * keep-changes dialog is confirmed, so the final awaits poll the server's settings for the message
 * text and the reminders' enabled flag. The private list helper finds the shown RecyclerView to
 * scroll when the preview button is off screen.
 */
package com.evmemex.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** In client communication, the invoice email message is pasted in and payment reminders turned on; the server keeps both,
 *  and records the reminder preview sent to the owner's email. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.ClientCommunicationTest"])
class ClientCommunicationTest {

    @Test
    fun theEmailMessageIsEditedAndRemindersTurnedOn() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("messages@example.com")
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        tap(await(main) { find(main.window.decorView, "Client communication") })
        tap(await(main) { find(main.window.decorView, "Default email message") })
        tap(await(main) { find(main.window.decorView, "Invoices") })
        // The message pasted in one go.
        val field = await(main) { main.findViewById<View>(R.id.message)?.findViewById<EditText>(R.id.edit_text) }
        // The text goes through the clipboard and the field's paste action, so it arrives in one
        // edit rather than key by key.
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("message", "Thanks for your business."))
        // Focus is given first so that the paste lands in this field.
        field.requestFocus()
        field.onTextContextMenuItem(android.R.id.paste)
        idle()
        // As a user pauses after pasting, past the field's debounce.
        repeat(5) { idle(); Thread.sleep(100) }
        // The first back leaves the invoice message page for the list of messages, shown by
        // Estimates; the second back leaves that list.
        main.onBackPressed()
        await(main) { find(main.window.decorView, "Estimates") }
        main.onBackPressed()

        // From Client communication, this opens the reminders page.
        tap(await(main) { find(main.window.decorView, "Payment reminders") })
        await(main) { find(main.window.decorView, "Send reminders") }
        // Each reminder's switch sits at the end of its own label's row.
        val label = find(main.window.decorView, "3 days before the due date")!!
        // Ancestors are walked up from the label until one holds a view with the toggle id;
        // firstNotNullOf throws if none does.
        val toggle = generateSequence(label.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.toggle) }
        // Index 1 of the window location is the y coordinate.
        val (labelAt, toggleAt) = listOf(label, toggle).map { IntArray(2).also(it::getLocationInWindow)[1] }
        // The label's vertical centre must fall within the toggle's span. A label at y 200 that is
        // 40 high has its centre at 220, which passes for a toggle at y 200 that is 48 high,
        // spanning 200 to 248.
        assertTrue(labelAt + label.height / 2 in toggleAt..toggleAt + toggle.height)
        // On the reminders page the same words label the row whose tap turns reminders on, which
        // the server's enabled flag confirms at the end.
        tap(find(main.window.decorView, "Payment reminders")!!)
        // Below the reminders, scrolled to.
        tap(await(main) { find(main.window.decorView, "Send me a preview").also { if (it == null) list(main.window.decorView)?.scrollBy(0, 500) } })
        await(main) { find(main.window.decorView, "Preview sent to your email") }
        // The preview's recipient is the signed-in owner's email; single() requires exactly one
        // preview.
        assertEquals("messages@example.com", company.entities.getValue("reminder_previews").values.single()["recipient"].asString)
        main.onBackPressed()
        // Leaving asks whether to keep the change: kept.
        await(main) { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await(main) { find(main.window.decorView, "Default email message") }
        main.onBackPressed()
        // The whole settings JSON is searched as text, so the check holds wherever the server
        // stores the message.
        await(main) { company.settings.toString().takeIf { it.contains("Thanks for your business.") } }
        // Reminders count as on only when the enabled flag under payment_reminders is true on the
        // server.
        await(main) { company.settings.getAsJsonObject("content").getAsJsonObject("company_settings")
            .getAsJsonObject("payment_reminders").takeIf { it["enabled"].asBoolean } }
    }

    /**
     * Searches the view tree depth-first for the first shown RecyclerView that has an adapter, and
     * returns null when there is none.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view.takeIf { it.isShown && it.adapter != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }
}
