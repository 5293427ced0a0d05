/*
 * Sets up a company with one card payment and an approved card payments account through the
 * companion's helper, then adds an instant-payment bank account to the server's money entities. It
 * opens the instant transfer page by deep link, checks the balance and fee shown, and taps the
 * payout button labelled with the net amount. It then follows the success page's button to the
 * card payments settings. Last, it checks the payout entity stored on the server and the available
 * amount the app's money service returns. The companion's helpers are imported by Form1099KTest
 * and the banking tests too.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.await
import com.evmemex.Screen.nodes
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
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

/** An instant payout: the card payments' balance, less its fee, goes to the linked bank account and leaves the balance empty. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.InstantPayoutTest"])
class InstantPayoutTest {

    @Test
    fun anInstantPayoutMovesTheBalance() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("payout@example.com")
        // 38000 cents becomes the $380.00 balance awaited on the page.
        val company = cardPaymentsAccount(server, "INV-0002", 38000)
        // The bank account that bank linking left, which takes instant payments.
        company.entities.getOrPut("i2g_money") { LinkedHashMap() }["external_bank_account"] = JsonParser.parseString(
            """{"bank_name":"First Bank","owner_name":"Owner","account_number_last4":"6789","rtp_eligible":true}""").asJsonObject

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=instant_transfer")))
        // $380.00 less the $5.70 fee gives the $374.30 the button below is labelled with.
        await(activity) { texts(activity.window.decorView).takeIf { "$380.00" in it && "$5.70" in it } }
        // The label is a format string filled with the net amount, and the tap finds the button by
        // that text.
        tap(activity, activity.getString(R.string.instant_payout_get_it_now_primary, "$374.30"))
        await(activity) { texts(activity.window.decorView).takeIf { activity.getString(R.string.instant_payout_success_title) in it } }
        // Its button says what it does: it opens the card payments account's settings.
        tap(activity, "Set up now")
        await(activity) { Screen.texts(activity.window.decorView).takeIf { "Turn off to stop accepting card payments on your account." in it } }

        // single fails if the money entities hold no payout, or more than one.
        val payout = company.entities["i2g_money"]!!.values.single { it["type"]?.asString == "payout" }
        // Amounts are in cents: 37430 paid out plus the 570 fee makes the 38000 paid in.
        assertEquals(37430L to 570L, payout["amount"].asLong to payout["fee_amount"].asLong)
        // Nothing is left to pay out.
        assertEquals(0L, I2gDI.koin.get<I2gMoneyService>().getI2gMoneyContext().blockingGet().instantPayout!!.availableAmount)
    }

    /**
     * Shared with other test classes through imports, so a change here reaches every caller.
     */
    companion object {
        /** A company whose card payments account the card processor approved, with its bank linked, and an invoice its client paid by card. */
        fun cardPaymentsAccount(server: LocalServer, number: String, total: Long): LocalServer.Company {
            // The response is not read; the invoice is found below with single(), so the server
            // must hold no other invoice when this runs.
            I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
                """{"local_id":"c1","header":{},"content":{"doc_number":"$number","billing":{"name":"Acme"},"settings":{"currency_code":"USD"},
                "items":[{"id":"a","name":"Roof","qty":1,"unit_price":$total}]},
                "latest_calculation_results":{"total":$total,"payments":{"amount_paid":0,"outstanding_balance":$total}}}""",
                Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
            val company = server.companies.values.single()
            // The payment is attached straight to the server's copy, and its 2026 date is the year
            // Form1099KTest selects.
            company.entities["invoices"]!!.values.single().add("payments", JsonParser.parseString("""{"transactions":[{"transaction_id":"card1",
                "amount":$total,"datetime":"2026-03-02T10:00:00Z","method":"credit_card","status":"succeeded","type":"payment",
                "credit_card_type":"visa","card_last_four":"4242","currency_code":"USD"}]}"""))
            // add replaces any i2g_money object already in payments.
            company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments").add("i2g_money",
                JsonParser.parseString("""{"ccp":{"application_status":"approved","account_status":"active","bank_account_linked":"linked",
                "enabled_by_user":true}}"""))
            // Returned so callers can add entities, as the instant payout test does with the bank
            // account.
            return company
        }

        /**
         * Gathers the texts of every node that nodes finds under the view into one flat list.
         */
        fun texts(view: View): List<String> = nodes(view).flatMap { Screen.texts(it) }
    }
}
