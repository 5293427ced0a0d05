package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.nodes
import com.evmemex.Screen.row
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.type
import com.evmemex.Screen.views
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.home.insights.feature.data.InsightsEvent
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From an invoice's actions, Mark as paid and Done record its whole balance due as paid on the server; from an estimate's,
 *  Mark deposit as paid and Done record its deposit as paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.MarkAsPaidTest"])
class MarkAsPaidTest {

    @Test
    fun markAsPaidPaysTheWholeBalance() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("markpaid@example.com")
        server.companies.values.single().entities.getOrPut("clients") { LinkedHashMap() }["c1"] = JsonParser.parseString(
            """{"id":"c1","header":{},"content":{"billing_name":"Acme Roofing"},"totals":[]}""").asJsonObject
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"i2","header":{},"content":{"doc_number":"INV-0002","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Fence","qty":1,"unit_price":25000}]},
            "latest_calculation_results":{"total":25000,"payments":{"amount_paid":0,"outstanding_balance":25000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        await(activity.get()) { activity.get().findViewById<View>(R.id.navigation) }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity.get()) { activity.get().findViewById<View>(R.id.mark_as_paid)?.takeIf { it.isShown } }.performClick()
        // Its header gives the balance due as money.
        await(activity.get()) { views(activity.get().window.decorView).firstOrNull { it.id == R.id.title && (it as? TextView)?.text?.toString() == "\$250.00" } }
        // The note box is labelled before it has focus.
        await(activity.get()) { views(activity.get().window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            views(activity.get().window.decorView).firstOrNull { (it as? TextView)?.hint?.toString() == activity.get().getString(R.string.mark_as_paid_add_note) } }
        val insightsRefetches = InsightsEvent.onEvent().test()
        await(activity.get()) { activity.get().findViewById<View>(R.id.appbar)?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(R.id.menu_done) != null } }
            .menu.performIdentifierAction(R.id.menu_done, 0)

        val stored = server.companies.values.single().entities["invoices"]!![invoice]!!
        val paid = await(activity.get()) { stored["payments"]?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("transactions")?.takeIf { it.size() > 0 } }
        assertEquals(listOf(25000L), paid.map { it.asJsonObject["amount"].asLong })
        assertEquals(true, stored.getAsJsonObject("latest_calculation_results").getAsJsonObject("payments")["is_fully_paid"].asBoolean)
        // Once the server has the payment, the insights are told to fetch their figures again.
        waitFor { insightsRefetches.valueCount() > 0 }
        // Opened again, the invoice's new page, once it shows, reads as paid in full on the day it was paid.
        val paidOn = activity.get().getString(R.string.document_paid_date_generic_in_full, "")
        val before = views(activity.get().window.decorView).toSet()
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity.get()) { views(activity.get().window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it !in before && it.isShown && it.text.startsWith(paidOn) && it.text.length > paidOn.length } }

        // An estimate's deposit, the estimate made in the app for the client Acme Roofing: its one item with a 30% deposit, saved once
        // online payments are on. The company's payment methods, copied into it, offer Mark deposit as paid, whose page's Done records
        // the deposit paid on the server's estimate and opens the invoice the estimate became, which shows the deposit paid; the
        // estimate's page then still shows its number, client and total.
        val main = activity.get()
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_create")))
        tap(await(main) { row(main, "Add client") })
        tap(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { find(it, "Acme Roofing") } })
        tap(await(main) { row(main, "Add item") })
        type(await(main) { main.findViewById<ViewGroup>(R.id.input_description)?.takeIf { it.isShown } }, "Roof")
        type(main.findViewById<ViewGroup>(R.id.input_quantity_price).findViewById(R.id.input_quantity), "1")
        type(main.findViewById<ViewGroup>(R.id.input_quantity_price).findViewById(R.id.input_price), "$3439")
        repeat(5) { idle(); Thread.sleep(100) }
        toolbar(main.findViewById(R.id.input_description)).menu.performIdentifierAction(R.id.menu_save, 0)
        tap(await(main) { main.takeIf { it.findViewById<View>(R.id.input_description) == null }?.let { row(main, "Request a deposit") } })
        type(await(main) { main.findViewById(R.id.input_percentage) }, "30")
        repeat(10) { idle(); Thread.sleep(100) }
        toolbar(main.findViewById(R.id.input_percentage)).menu.performIdentifierAction(R.id.menu_save, 0)
        tap(await(main) { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { find(it.window!!.decorView, "OK") } })
        await(main) { row(main, "Deposit: 30") }
        toolbar(main.findViewById(R.id.elements_list)).menu.performIdentifierAction(R.id.menu_save, 0)
        val estimate = await(main) { server.companies.values.single().entities["estimates"]?.values?.singleOrNull() }["id"].asString
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_view?id=$estimate")))
        tap(await(activity.get()) { find(activity.get().window.decorView, "Mark deposit as paid") })
        await(activity.get()) { nodes(activity.get().window.decorView).firstOrNull { "\$1,031.70" in texts(it) } }
        tap(activity.get(), "Done")
        val deposit = { server.companies.values.single().entities["estimates"]!![estimate]!!
            .getAsJsonObject("latest_calculation_results").getAsJsonObject("payments").getAsJsonObject("deposit") }
        waitFor { deposit()["state"].asString == "paid" }
        assertEquals(0L, deposit()["amount_remaining"].asLong)
        await(activity.get()) { texts(activity.get().window.decorView).firstOrNull { it == "\$1,031.70 paid, \$2,407.30 due" } }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_view?id=$estimate")))
        await(main) { texts(main.window.decorView).takeIf { it.containsAll(listOf("Estimate #0001", "Acme Roofing", "\$3,439.00")) } }
    }
}
