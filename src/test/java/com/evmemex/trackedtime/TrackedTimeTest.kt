package com.evmemex.trackedtime

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.birbit.android.jobqueue.JobManager
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.row
import com.evmemex.Screen.scrolledTo
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.auth.accountId
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import java.time.Duration
import java.util.concurrent.TimeUnit
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From More › Time tracking a user times two entries with notes, one for a client, the list shows both; billing the tapped entry from
 *  its page opens a new invoice holding that entry's time line; the other entry, picked on the item page's Time tab, adds a
 *  second line; saved, the server holds the invoice with both, the device the client once, and the server both entries billed to
 *  it, which the entry's page reads after a refresh. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.trackedtime.TrackedTimeTest"])
class TrackedTimeTest {

    // The timer service as the system runs it: created when the sheet asks for it, destroyed when it is stopped.
    private var service: ServiceController<TrackedTimeService>? = null

    @Test
    fun twoTimedEntriesAreListedAndBilledToOneInvoice() {
        val server = LocalServer.start()
        DeviceState.install()
        val account = DeviceState.signIn("time@example.com")
        // A client the company holds, whose time is billed.
        server.companies.getValue(account.accountId).entities.getOrPut("clients") { LinkedHashMap() }["c1"] =
            JsonParser.parseString("""{"id":"c1","header":{},"content":{"billing_name":"Aroha Builders"},"totals":[]}""").asJsonObject
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        // Its row lies below the fold of the More list: the list is scrolled until it shows.
        tap(await(main) { scrolledTo(main, "Time tracking") })

        track(main, "Design review", "Aroha Builders")
        track(main, "Site visit")
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { texts(it).joinToString().let { t -> "Design review" in t && "Site visit" in t } } }
        // A search that finds nothing says "No results" below the app bar, not under it; closed, the list shows both again.
        val list = main.findViewById<RecyclerView>(R.id.list)
        (toolbar(list).menu.findItem(R.id.search).apply { expandActionView() }.actionView as SearchView).setQuery("zzz", false)
        Thread.sleep(300)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val none = await(main) { main.findViewById<View>(R.id.search_empty_state)?.takeIf { it.isShown && find(it, "No results") != null } }
        await(main) { none.takeIf { IntArray(2).also(it::getLocationInWindow)[1] >= IntArray(2).also(list::getLocationInWindow)[1] } }
        toolbar(list).menu.findItem(R.id.search).collapseActionView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { texts(it).joinToString().let { t -> "Design review" in t && "Site visit" in t } } }

        // An entry is billed from its page to a new invoice, which opens in the editor with its time line.
        tap(views(main.findViewById(R.id.list)).filterIsInstance<TextView>().first { "Design review" in it.text })
        tap(await(main) { main.findViewById<View>(R.id.bill)?.takeIf { it.isShown } })
        // The bill page reads as words; tracked time is not called an appointment (here nor on the lines below).
        toolbar(await(main) { main.findViewById<View>(R.id.checkbox_notes)
            ?.takeIf { listOf("Bill time to invoice", "Include date and time").all { find(main.window.decorView, it) != null } } })
            .menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { row(main, "Add item")?.let { row(main, " hour x ") } }
        // The line is the tapped entry.
        await(main) { row(main, "Design review") }

        // The other entry is picked from the item page's search, on its Time tab, and becomes a second line.
        tap(await(main) { row(main, "Add item") })
        val description = await(main) { main.findViewById<ViewGroup>(R.id.input_description) }
        tap(generateSequence(description.parent as ViewGroup) { it.parent as? ViewGroup }.firstNotNullOf { it.findViewById<View>(R.id.search) })
        tap(await(main) { main.findViewById<ViewGroup>(R.id.tabs)?.let { find(it, "Time") } })
        tap(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { find(it, "Site visit") } })
        await(main) { main.findViewById<View>(R.id.input_description)?.takeIf { texts(it).any { t -> "Site visit" in t } } }
        toolbar(main.findViewById(R.id.input_description)).menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { row(main, "Site visit")?.takeIf { main.findViewById<View>(R.id.input_description) == null } }
        main.findViewById<RecyclerView>(R.id.elements_list).scrollToPosition(0)
        await(main) { row(main, "Design review") }

        // Saved, the server holds the invoice once with both entries' lines.
        toolbar(main.findViewById(R.id.elements_list)).menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { server.companies.values.single().entities["invoices"]?.values?.singleOrNull()?.get("content")?.asJsonObject
            ?.getAsJsonArray("items")?.map { it.asJsonObject["description"].asString }
            ?.takeIf { it.size == 2 && it.any { d -> "Design review" in d } && it.any { d -> "Site visit" in d } && it.none { d -> "Appointment" in d } } }
        // Holding the saved copy (its save label reads Saved), the editor is left with Back, with no question.
        await(main) { toolbar(main.findViewById(R.id.elements_list)).menu.findItem(R.id.menu_save).takeIf { it.title == "Saved" } }
        main.onBackPressed()
        await(main) { main.takeIf { it.findViewById<View>(R.id.elements_list) == null } }
        assert(ShadowDialog.getShownDialogs().none { it.isShowing })
        // The billed time's client is still one row on the device.
        assertEquals(1, clients().count { it.serverId == "c1" })
        // The server holds both entries billed to the invoice; after the list's refresh the entry's page reads so.
        val invoice = server.companies.values.single().entities.getValue("invoices").values.single()
        assertEquals(listOf(invoice["id"], invoice["id"]), server.companies.values.single().entities.getValue("tracked_times").values
            .map { it["billed_document"]?.takeIf { b -> b.isJsonObject }?.asJsonObject?.get("id") })
        assert(getDI().instance<JobManager>().fancyAddRxJobInBackground(ListTrackedTimeJob(), submitImmediately = true, runOnMainThread = false)
            .blockingAwait(20, TimeUnit.SECONDS))
        await(main) { find(main.window.decorView, "Billed to invoice #" + invoice.getAsJsonObject("content")["doc_number"].asString)?.takeIf { it.isShown } }
    }

    // From the list's add button: start the timer, write the note, pick the client (if any), stop it after a moment and save the entry.
    private fun track(main: MainActivity, note: String, client: String? = null) {
        tap(await(main) { main.findViewById<View>(R.id.create)?.takeIf { it.isShown } })
        host()
        // The open sheet shows its timer below the page's toolbar, not under it.
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        await(main) { main.findViewById<View>(R.id.timer)?.takeIf { it.isShown && top(it) >= top(toolbar(it)) + toolbar(it).height } }
        main.findViewById<View>(R.id.toggle).performClick()
        main.findViewById<EditText>(R.id.notes).setText(note)
        client?.let {
            // The picker lists the company's clients once they have reached the device (with none, it opens a new client).
            await(main) { clients().takeIf { c -> c.isNotEmpty() } }
            tap(main.findViewById(R.id.client))
            tap(await(main) { find(main.window.decorView, it) })
            await(main) { main.findViewById<TextView>(R.id.client_name)?.takeIf { view -> view.isShown && view.text.toString() == it } }
            // Back from the picker the sheet is collapsed, with its whole peek (88 dp) on the page.
            await(main) { main.findViewById<View>(R.id.create_sheet)?.takeIf { sheet -> BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_COLLAPSED
                && sheet.top + 88 * sheet.resources.displayMetrics.density <= (sheet.parent as View).height } }
        }
        Thread.sleep(1500)
        idle()
        main.findViewById<View>(R.id.toggle).performClick()
        idle()
        // The entry is saved by the button that says Save, beside the one that says Discard.
        await(main) { find(main.window.decorView, "Discard") }
        tap(await(main) { find(main.window.decorView, "Save") })
        host()
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { note in texts(it).joinToString() } }
    }

    private fun clients() = getDI().instance<ClientDao>().all(Client.Sorting()).sync().result

    // What Android does with the services the app starts and stops.
    private fun host() {
        idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStoppedService }.forEach { service?.destroy(); service = null }
        generateSequence { app.nextStartedService }.forEach { intent: Intent ->
            service = service ?: Robolectric.buildService(TrackedTimeService::class.java, intent).create()
            service!!.startCommand(0, 0)
        }
        idle()
    }
}
