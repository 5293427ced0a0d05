/*
 * Checks Home's insight and draft figures for two seeded invoices. startWithTwoInvoices starts the
 * local server, signs in and creates both invoices through NappyService before MainActivity is
 * built, so Home's first load already has them. The test waits for the overdue count, then reads
 * each shown text in the list, scrolling until the tax year's line is bound. Last, it checks the
 * Home toolbar's title and menu words. The private texts skips hidden views, so only what is on
 * screen counts.
 */
package com.evmemex.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.showsTitleWhole
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Home shows the insights and the drafts card computed from two overdue unsent invoices of $100 and $200. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.HomeTest"])
class HomeTest {

    private fun startWithTwoInvoices(email: String): MainActivity {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn(email)
        val gson = I2gDI.koin.get<Gson>()
        // Index i sets each invoice's local_id, total and due day: i = 0 gives i0 with 10000, and
        // i = 1 gives i1 with 20000. Read as cents, these are the $100 and $200 whose sum is the
        // $300.00 checked below.
        listOf("INV-0001" to "Acme Roofing", "INV-0002" to "Beta Bakery").forEachIndexed { i, (number, client) ->
            I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"i$i","header":{},
                "content":{"doc_number":"$number","billing":{"name":"$client"}},"latest_calculation_results":{"total":${(i + 1) * 10000},
                "payments":{"amount_paid":0,"outstanding_balance":${(i + 1) * 10000}}},"states":{"email":"unsent","overall":"unsent",
                "due_date":"2020-01-0${i + 1}"}}""", Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        }
        // The activity is built only after both invoices exist on the server.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun homeShowsInsightsAndDraftsFromTheInvoices() {
        val main = startWithTwoInvoices("home@example.com")
        // The overdue line is awaited first because the list fills asynchronously; the other
        // figures are then read from one snapshot.
        await(main) { main.findViewById<View>(R.id.list)?.let { texts(it) }?.takeIf { "2 overdue invoices" in it } }
        val list = main.findViewById<RecyclerView>(R.id.list)
        val shown = texts(list)
        // On failure, check reports the missing text together with everything that was shown.
        listOf("2 unpaid invoices", "2 unsent invoices", "$300.00", "Review invoices").forEach { check(it in shown) { "$it not in $shown" } }
        // The tax year's figure is further down the list.
        await(main) { list.scrollBy(0, 100); texts(list).takeIf { "Sales for tax year ${java.time.LocalDate.now().year}" in it } }
        // At 320 dp the toolbar shows its title whole and each menu word on one line.
        val bar = views(main.window.decorView).filterIsInstance<Toolbar>().single { it.isShown && it.title == "Home" }
        // Only shown TextViews in the bar count, so hidden menu items do not affect the line
        // check.
        val words = views(bar).filterIsInstance<TextView>().filter { it.isShown }
        // On failure, the message lists each word with its width, to show which one wrapped.
        check(showsTitleWhole(bar) && words.all { it.lineCount == 1 }) { words.map { "${it.text} ${it.width}" } }
    }

    /**
     * Recursion stops at any view that is not shown, so a hidden parent hides all of its
     * children's texts; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
