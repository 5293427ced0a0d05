package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.nodes
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveEstimateRequest
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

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
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"i2","header":{},"content":{"doc_number":"INV-0002","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Fence","qty":1,"unit_price":25000}]},
            "latest_calculation_results":{"total":25000,"payments":{"amount_paid":0,"outstanding_balance":25000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        await(activity.get()) { activity.get().findViewById<View>(R.id.navigation) }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity.get()) { activity.get().findViewById<View>(R.id.mark_as_paid)?.takeIf { it.isShown } }.performClick()
        await(activity.get()) { activity.get().findViewById<View>(R.id.appbar)?.findViewById<Toolbar>(R.id.toolbar)?.takeIf { it.menu.findItem(R.id.menu_done) != null } }
            .menu.performIdentifierAction(R.id.menu_done, 0)

        val stored = server.companies.values.single().entities["invoices"]!![invoice]!!
        val paid = await(activity.get()) { stored["payments"]?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("transactions")?.takeIf { it.size() > 0 } }
        assertEquals(listOf(25000L), paid.map { it.asJsonObject["amount"].asLong })
        assertEquals(true, stored.getAsJsonObject("latest_calculation_results").getAsJsonObject("payments")["is_fully_paid"].asBoolean)
        // Opened again, the invoice reads as paid in full on the day it was paid.
        val paidOn = activity.get().getString(R.string.document_paid_date_generic_in_full, "")
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity.get()) { texts(activity.get().window.decorView).firstOrNull { it.startsWith(paidOn) && it.length > paidOn.length } }

        // An estimate's deposit: Mark deposit as paid opens its page, whose Done records the deposit paid on the server's estimate
        // and opens the invoice the estimate became, which shows the deposit paid.
        val estimate = I2gDI.koin.get<NappyService>().createEstimate(SaveEstimateRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"e2","header":{},"content":{"doc_number":"EST-0002","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Roof","qty":1,"unit_price":38000}],"deposit":{"type":"fixed_amount","fixed_amount":10000},
            "settings":{"payment_methods":[{"type":"cash","name":"Cash","enabled_in_deposit":true,"enabled_in_settings":true}]}},
            "latest_calculation_results":{"total":38000,"payments":{"amount_paid":0,"outstanding_balance":38000,
            "deposit":{"state":"unpaid","total_amount":10000,"amount_remaining":10000}}}}""",
            Estimate::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_view?id=$estimate")))
        tap(await(activity.get()) { find(activity.get().window.decorView, "Mark deposit as paid") })
        await(activity.get()) { nodes(activity.get().window.decorView).firstOrNull { "\$100.00" in texts(it) } }
        tap(activity.get(), "Done")
        val deposit = { server.companies.values.single().entities["estimates"]!![estimate]!!
            .getAsJsonObject("latest_calculation_results").getAsJsonObject("payments").getAsJsonObject("deposit") }
        waitFor { deposit()["state"].asString == "paid" }
        assertEquals(0L, deposit()["amount_remaining"].asLong)
        await(activity.get()) { texts(activity.get().window.decorView).firstOrNull { it == "\$100.00 paid, \$280.00 due" } }
    }
}
