/*
 * Seeds two unmatched deposits on the local server and matches one to an unpaid invoice through
 * the app's screens. An invoice is created through the app's network service, and both deposits
 * are written straight into the server's company store. The app is then driven by deep links and
 * taps: the invoice page, the unmatched payments list, the $380.00 deposit, the invoice picker and
 * mark as paid. The test ends by polling the server's store until the invoice records deposit d1
 * as a transaction and d1 has left the unmatched list.
 */
package com.evmemex.payments

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A client's bank deposit the server could not match: from the unmatched payments list, it is matched to the client's unpaid invoice, which the server then holds as paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.MatchDepositTest"])
class MatchDepositTest {

    @Test
    fun depositIsMatchedToAnInvoice() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("deposit@example.com")
        // Parses the invoice JSON with the app's Gson, sends it synchronously and keeps the
        // server's id for the deep link and the store lookup. Each `!!` fails the test if the body
        // or the id is missing. The total of 38000 equals deposit d1's amount, so d1 alone pays
        // it.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"m1","header":{},"content":{"doc_number":"INV-0009","billing":{"name":"Acme","reference":{"id":"acme"}},
            "settings":{"currency_code":"USD"},"items":[{"id":"a","name":"Fence","qty":1,"unit_price":38000}]},
            "latest_calculation_results":{"total":38000,"payments":{"amount_paid":0,"outstanding_balance":38000,"is_fully_paid":false}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        // single() throws unless exactly one company exists, the one the sign-in left on the
        // server.
        val company = server.companies.values.single()
        // getOrPut creates the map if the server has no unmatched deposits yet, so the getValue
        // below can rely on it. Deposits are keyed by their transaction_guid.
        company.entities.getOrPut("unmatched_transactions") { LinkedHashMap() }["d1"] = JsonParser.parseString(
            """{"transaction_guid":"d1","client_id":"acme","total_amount":38000,"unmatched_amount":38000,"currency_code":"USD",
            "created_timestamp":"2026-12-01T10:00:00"}""").asJsonObject
        company.entities.getValue("unmatched_transactions")["d2"] = JsonParser.parseString(
            """{"transaction_guid":"d2","client_id":"acme","total_amount":6579,"unmatched_amount":6579,"currency_code":"USD",
            "created_timestamp":"2026-12-02T10:00:00"}""").asJsonObject

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        // Waits for the invoice page to show before the next link replaces it.
        await(activity) { activity.findViewById<View>(R.id.record_payment)?.takeIf { it.isShown } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/unmatched_payments")))
        // The list's total is the sum of its deposits.
        await(activity) { find(activity.window.decorView, "\$445.79") }
        // Taps deposit d1, since d2 shows as $65.79.
        tap(await(activity) { find(activity.window.decorView, "$380.00") })
        await(activity) { activity.findViewById<View>(R.id.select_unpaid_invoice)?.takeIf { it.isShown } }.performClick()
        // Uses a substring match, so a row whose text only includes the invoice number still
        // counts.
        tap(await(activity) { containing(activity.window.decorView, "INV-0009") })
        // Mark as paid as the page shows it: with a height, within the screen.
        tap(await(activity) { activity.findViewById<View>(R.id.mark_paid)?.takeIf { it.isShown && it.isEnabled && it.height > 0 &&
            Rect().let { shown -> it.getGlobalVisibleRect(shown) && shown.height() == it.height } } })

        // The `== true` makes a missing payments object or transactions array read as not yet
        // matched. The second check tests the unmatched map's keys.
        waitFor { company.entities["invoices"]!![invoice]!!.getAsJsonObject("payments")?.getAsJsonArray("transactions")
            ?.any { it.asJsonObject["transaction_id"].asString == "d1" } == true && "d1" !in company.entities["unmatched_transactions"]!! }
    }

    /**
     * Searches depth first in child order and returns the first shown TextView, EditText included,
     * whose text contains the given text. Any other leaf view gives null.
     */
    private fun containing(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { text in it.text.toString() && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { containing(view.getChildAt(it), text) }
        else -> null
    }
}
