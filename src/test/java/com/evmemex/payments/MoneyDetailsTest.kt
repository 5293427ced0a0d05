package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.await
import com.evmemex.Screen.tap
import com.evmemex.payments.InstantPayoutTest.Companion.cardPaymentsAccount
import com.evmemex.payments.InstantPayoutTest.Companion.texts
import com.evmemex.activity.MainActivity
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.InstantPayoutManualPayload
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The card payments account: its page lists the company's card payments (whatever their card) and payouts with their balance,
 *  a payment's row and a payout's open their details, and its limits page shows the account's payout limits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.MoneyDetailsTest"])
class MoneyDetailsTest {

    @Test
    fun theMoneyPagesShowTransactionsBalanceAndLimits() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("money@example.com")
        val company = cardPaymentsAccount(server, "INV-0001", 38000)
        // A second payment of the invoice, by a card of a type the list has no value of its own for, and a payout, at the server's fee.
        company.entities["invoices"]!!.values.single().getAsJsonObject("payments").getAsJsonArray("transactions").add(JsonParser.parseString(
            """{"transaction_id":"card2","amount":12000,"datetime":"2026-03-03T10:00:00Z","method":"credit_card","status":"succeeded",
            "type":"payment","credit_card_type":"discover","card_last_four":"1117","currency_code":"USD"}"""))
        I2gDI.koin.get<I2gMoneyService>().instantTransfer(InstantPayoutManualPayload(10000)).blockingGet()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=adyen_transaction_history")))
        await(activity) { (Screen.texts(activity.window.decorView) + texts(activity.window.decorView)).takeIf { t -> t.any { "Acme" in it } && t.any { "380.00" in it } && t.any { "120.00" in it } } }
        // The Discover payment's row opens its details, which name its invoice.
        tap(await(activity) { Screen.find(activity.window.decorView, "$120.00") })
        await(activity) { (Screen.texts(activity.window.decorView) + texts(activity.window.decorView))
            .takeIf { activity.getString(R.string.transaction_info_action_view_invoice, "INV-0001") in it && "$120.00" in it } }
        activity.onBackPressed()
        // The payout's details give its fee's percentage.
        tap(await(activity) { Screen.find(activity.window.decorView, "Instant payout") })
        await(activity) { (Screen.texts(activity.window.decorView) + texts(activity.window.decorView))
            .takeIf { activity.getString(R.string.transaction_info_transaction_processing_fee, "1.5") in it } }
        activity.onBackPressed()
        tap(activity, activity.getString(R.string.ccp_limits_button_text))
        await(activity) { (Screen.texts(activity.window.decorView) + texts(activity.window.decorView)).takeIf { t -> t.any { "10,000.00" in it } && t.any { "50,000.00" in it } } }
    }
}
