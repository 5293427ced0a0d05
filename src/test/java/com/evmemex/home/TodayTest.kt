/*
 * Puts two sent, unpaid invoices on the local server, then starts the main activity straight on
 * the today page through a view intent for its deep link. It waits until both clients' names show,
 * walks up from one name to the list that holds it, and checks that list against the app bar
 * beside it. Sign-in and the invoices come first so the page loads them when it opens.
 */
package com.evmemex.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.find
import com.evmemex.Screen.waitFor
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
import java.time.LocalDate

/** The today link opens the today page, which lists the invoices that fall due below its report header, whose figures are titled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.TodayTest"])
class TodayTest {

    @Test
    fun theTodayLinkListsTheDueInvoices() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("today@example.com")
        val gson = I2gDI.koin.get<Gson>()
        // For index i the total and outstanding balance are (i + 1) * 10000, so 10000 and 20000,
        // with nothing paid; the due date is today minus i days, so INV-0001 falls due today and
        // INV-0002 yesterday.
        listOf("INV-0001" to "Acme Roofing", "INV-0002" to "Beta Bakery").forEachIndexed { i, (number, client) ->
            I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"t$i","header":{},
                "content":{"doc_number":"$number","billing":{"name":"$client"}},"latest_calculation_results":{"total":${(i + 1) * 10000},
                "payments":{"amount_paid":0,"outstanding_balance":${(i + 1) * 10000}}},"states":{"email":"sent","overall":"sent",
                "due_date":"${LocalDate.now().minusDays(i.toLong())}"}}""", Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        }
        // The deep-link intent is given to the builder, so the page opens with no taps.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/today"))).setup().get()
        waitFor { listOf("Acme Roofing", "Beta Bakery").all { find(main.window.decorView, it) != null } }
        // The list starts below the report header, which says which figure is overdue and which unpaid.
        val list = generateSequence<View>(find(main.window.decorView, "Acme Roofing")) { it.parent as? View }.first { it.id == R.id.list }
        // The app bar is taken from the list's own parent, so it is this page's header and not one
        // from another screen.
        val header = (list.parent as View).findViewById<View>(R.id.appbar_layout)
        // list.top >= header.bottom holds only when the list is laid out fully below the header;
        // both labels must be found within the header itself.
        waitFor { list.top >= header.bottom && listOf("Overdue", "Unpaid").all { find(header, it) != null } }
    }
}
