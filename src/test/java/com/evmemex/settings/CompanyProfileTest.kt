package com.evmemex.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.views
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The company profile refuses an emptied name, saves a new name and address to the server, sends its email to the server
 *  as it is saved, and shows the company's reviews; an email changed later reaches the server as it is saved too. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.CompanyProfileTest"])
class CompanyProfileTest {

    @Test
    fun theNameAndAddressAreSavedAnEmptyNameIsRefusedAndTheReviewsShow() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("profile@example.com")
        val company = server.companies.values.single()
        // The legal name and registered address the profile requires before it lets the user leave.
        company.settings.getAsJsonObject("content").add("company_info", JsonParser.parseString("""{"legal_info":{"_id":"legal",
            "legal_name":"Zed Roofing LLC","address":{"_id":"legal_address","text":"1 Main Street","vendor_id":""}}}"""))
        company.entities.getOrPut("reviews") { LinkedHashMap() }["r1"] = JsonParser.parseString("""{"id":"r1",
            "created_time":"2026-12-01T10:00:00Z","comment":"Great roof, on time","star_rating":5,
            "reviewer":{"client_id":"c1","name":"Ann Lee"},"structured_ratings_coerced":false}""").asJsonObject
        for (n in 2..6) company.entities.getValue("reviews")["r$n"] = JsonParser.parseString("""{"id":"r$n",
            "created_time":"2026-11-0${n}T10:00:00Z","comment":"Good work $n","star_rating":4,
            "reviewer":{"client_id":"c1","name":"Ann Lee"},"structured_ratings_coerced":false}""").asJsonObject

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        await(main) { find(main.window.decorView, "Company profile") }.let { DeepLink("i2g://navigate/settings?c=company_info").executeAction() }

        // The name emptied is refused: the dialog stays; a new name is taken.
        tap(await(main) { find(main.window.decorView, "Business name") ?: find(main.window.decorView, "Trading name") })
        val dialog = await(main) { ShadowDialog.getLatestDialog() as? AlertDialog }
        val input = await(main) { edit(dialog.window!!.decorView) }
        input.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dialog.isShowing)
        input.setText("Zed Roofing")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await(main) { find(main.window.decorView, "Zed Roofing") }

        tap(await(main) { find(main.window.decorView, "Business address") })
        await(main) { main.findViewById<View>(R.id.addresses)?.let { main.findViewById<EditText>(R.id.edit_text) } }
            .let { field -> "12 High Street, Springfield".forEach { field.append(it.toString()); idle() } }
        // As a user pauses after typing, past the field's debounce.
        repeat(5) { idle(); Thread.sleep(100) }
        main.onBackPressed()
        await(main) { find(main.window.decorView, "12 High Street, Springfield") }

        // The email reaches the server as it is saved. A phone number saved while that sync waits on the server is
        // kept, not replaced by the server's copy, and reaches the server as the user leaves.
        synchronized(server) {
            saveText(main, "Email", "billing@zed.com")
            waitFor { Thread.getAllStackTraces().any { (thread, stack) -> thread.state == Thread.State.BLOCKED && stack.any { it.className == LocalServer::class.java.name && it.methodName == "handle" } } }
            saveText(main, "Phone", "555 0100")
            repeat(5) { idle(); Thread.sleep(100) }
        }
        waitFor { company.settings.toString().contains("\"billing@zed.com\"") }

        main.onBackPressed()
        await(main) { find(main.window.decorView, "Customize invoice") }
        main.onBackPressed()
        await(main) { company.settings.toString().takeIf { it.contains("Zed Roofing\"") && it.contains("12 High Street, Springfield") && it.contains("\"555 0100\"") } }

        DeepLink("i2g://navigate/settings?c=company_reviews").executeAction()
        await(main) { find(main.window.decorView, "Great roof, on time") }
        // Scrolled to the end, the last review's "Read more" lies whole above the "Request a review" button.
        val list = views(main.window.decorView).filterIsInstance<RecyclerView>().last { it.id == R.id.settings_list && it.isShown }
        repeat(3) { list.scrollBy(0, 10000); idle() }
        val readMore = views(list).filter { it is TextView && it.text.toString() == "Read more" && it.isShown }.maxBy { top(it) }
        val footer = views(main.window.decorView).last { it.id == R.id.footer_button && it.isShown }
        assertTrue(top(readMore) + readMore.height <= top(footer))

        // Changed later, the email reaches the server as it is saved too.
        DeepLink("i2g://navigate/settings?c=company_info").executeAction()
        saveText(main, "billing@zed.com", "accounts@zed.com")
        waitFor { company.settings.toString().contains("\"accounts@zed.com\"") }
    }

    private fun saveText(main: MainActivity, row: String, text: String) {
        tap(await(main) { find(main.window.decorView, row) })
        val dialog = await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        await(main) { edit(dialog.window!!.decorView) }.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun edit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { edit(view.getChildAt(it)) }
        else -> null
    }
}
