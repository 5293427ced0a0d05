/*
 * Creates one invoice on the local server through the app's network service and opens its actions
 * page from a link in the running MainActivity. It then prints the invoice, makes it repeat
 * monthly and deletes it. After each action it waits on the server's stored entities: the print
 * date, the schedule keyed by the invoice id and the invoice's entry among the deleted ones kept
 * for recovery. Last, it switches to the Invoices tab and checks that the invoice's number is no
 * longer listed.
 */
package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From an invoice's actions it is printed, made to repeat monthly, then deleted; the server holds the schedule, the print and the deleted
 *  invoice for recovery, the deletion ends the schedule and the invoice leaves the Invoices tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.PrintDeleteRecurringTest"])
class PrintDeleteRecurringTest {

    @Test
    fun anInvoiceIsPrintedMadeRecurringAndDeleted() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("print@example.com")
        // The outstanding balance equals the total, 2 x 10000 = 20000, with nothing paid.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"i1","header":{},"content":{"doc_number":"INV-0001","doc_date":"2026-12-01T00:00:00","billing":{"name":"Acme"},
            "items":[{"id":"a","name":"Roof","qty":2,"unit_price":10000}]},
            "latest_calculation_results":{"total":20000,"payments":{"amount_paid":0,"outstanding_balance":20000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        val company = server.companies.values.single()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))

        tap(await(main) { find(main.window.decorView, "Print") })
        // A JSON null date_printed counts as not yet printed, so await keeps retrying.
        await(main) { company.entities["invoices"]!![invoice]!!.getAsJsonObject("states")?.get("date_printed")?.takeIf { !it.isJsonNull } }

        tap(await(main) { find(main.window.decorView, "Recurring invoice") })
        tap(await(main) { dialog("Monthly") })
        await(main) { main.findViewById<View>(R.id.recurring_action)?.let { find(it, "Monthly") } }
        // The server keeps the schedule under the invoice's own id, with the interval in lower
        // case.
        assertEquals("monthly", company.entities["schedules"]!![invoice]!!["interval"].asString)

        tap(await(main) { find(main.window.decorView, "Delete") })
        // The second "Delete" is searched for only inside a shown dialog, so it hits the
        // confirmation and not the page's button.
        tap(await(main) { dialog("Delete") })
        await(main) { company.entities["zombie_invoices"]?.get(invoice) }
        // Once the invoice is among the deleted ones, its schedule is gone.
        assertNull(company.entities["schedules"]!![invoice])
        // The Invoices tab no longer lists it, also once the deleted invoices kept for recovery have been fetched.
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id
        // Waiting for the banner's text means the list check below runs only after the deleted
        // invoices have been fetched.
        await(main) { texts(main.window.decorView).takeIf { texts -> texts.any { "couldn't be synced" in it } } }
        assertFalse(texts(main.findViewById(R.id.list)).any { "INV-0001" in it })
    }

    // The view with this text in a shown dialog (a sheet or a confirmation).
    private fun dialog(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { shown -> shown.window?.decorView?.let { find(it, text) } }
}
