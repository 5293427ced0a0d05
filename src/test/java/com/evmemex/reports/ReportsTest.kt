/*
 * Seeds two invoices on the server through the app's own API service. It then reads the More tab's
 * report summary, opens the invoices report and exports it as CSV. Amounts are sent in minor units
 * and shown with two decimals, so totals of 10000 and 5000 appear as 100.00 and 50.00. The
 * report-list and export actions are fired through the private menu helper, which walks the view
 * tree to the shown toolbar whose menu holds the item.
 */
package com.evmemex.reports

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.scrolledTo
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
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

/** The More tab's reports total the company's two invoices: invoiced, paid and outstanding; All reports opens the invoices'
 *  report with a row for each, whose CSV export reaches the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.reports.ReportsTest"])
class ReportsTest {

    @Test
    fun reportsTotalTheCompanysTwoInvoices() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("reports@example.com")
        // Gson and the service come from the app's Koin container, so the invoices are posted with
        // the same serialisation and endpoints the app uses.
        val gson = I2gDI.koin.get<Gson>()
        val nappy = I2gDI.koin.get<NappyService>()
        // Each amount paid is a quarter of the total: 10000 pays 2500 and 5000 pays 1250.
        listOf("INV-0001" to 10000, "INV-0002" to 5000).forEach { (number, total) ->
            nappy.createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"$number","header":{},"content":{"doc_number":"$number"},
                "latest_calculation_results":{"total":$total,"payments":{"amount_paid":${total / 4}}}}""", Invoice::class.java),
                EntityDependencies.Document(null, null, null, null, null))).execute()
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting the selected item id switches the bottom navigation to More, as a tap would.
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        // Its row lies below the fold of the More list: the list is scrolled until it shows.
        tap(await(main) { scrolledTo(main, "Reports") })
        await(main) { find(main.window.decorView, "2 invoices") }
        val texts = texts(main.window.decorView)
        // Invoiced is 10000 + 5000 = 15000, shown as 150.00. Paid is 2500 + 1250 = 3750, shown as
        // 37.50. Outstanding is 150.00 - 37.50 = 112.50. All the screen's texts go into the
        // failure message.
        assertTrue(texts.toString(), texts.any { it.contains("150.00") } && texts.any { it.contains("37.50") } && texts.any { it.contains("112.50") })

        // The report-list action is waited for until its item is visible, not merely present in
        // the menu.
        await(main) { menu(main.window.decorView, R.id.report_list)?.takeIf { it.findItem(R.id.report_list).isVisible } }
            .performIdentifierAction(R.id.report_list, 0)
        tap(await(main) { find(main.window.decorView, "Invoices") })
        await(main) { find(main.window.decorView, "INV-0002") }
        // 75.00 is the outstanding amount of INV-0001: 100.00 less 25.00 paid.
        await(main) { texts(main.window.decorView).firstOrNull { it.contains("75.00") } }
        await(main) { menu(main.window.decorView, R.id.menu_export) }.performIdentifierAction(R.id.menu_export, 0)
        // The first entry of the export dialog's list is clicked; the export the server stores is
        // then expected to be CSV.
        await(main) { ShadowDialog.getLatestDialog() as? AlertDialog }.listView.let { it.performItemClick(null, 0, it.getItemIdAtPosition(0)) }
        await(main) { find(main.window.decorView, "Report sent to reports@example.com") }
        // single() requires exactly one export on the server.
        val export = server.companies.values.single().entities.getValue("report_exports").values.single()
        assertEquals("csv", export["format"].asString)
        // The CSV row for INV-0001 holds its total, paid and outstanding amounts: 100.00, 25.00
        // and 75.00.
        assertTrue(export["file"].asString, export["file"].asString.contains("\"INV-0001\",\"100.00\",\"25.00\",\"75.00\""))
    }

    // The menu of the shown toolbar that holds the item: the page on top's.
    private fun menu(view: View, item: Int): Menu? = when (view) {
        is Toolbar -> view.menu.takeIf { view.isShown && it.findItem(item) != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { menu(view.getChildAt(it), item) }
        else -> null
    }
}
