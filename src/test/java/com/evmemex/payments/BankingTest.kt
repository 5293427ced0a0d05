package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.await
import com.evmemex.Screen.showsTitleWhole
import com.evmemex.Screen.tap
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.evmemex.payments.InstantPayoutTest.Companion.texts
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKyc
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.UUID

/**
 * Business banking: the banking page's application link opens the bank's application form that the server gives; once its
 * form has handed back and the bank has opened the account, the banking page opened again shows the account's balance and
 * lists its transactions, and its card page the account's number and the card's daily limit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen, which holds each banking page whole.
@Config(instrumentedPackages = ["com.evmemex.payments.BankingTest"], qualifiers = "w411dp-h2400dp")
class BankingTest {

    @Test
    fun theBankingPagesOpenTheApplicationAndShowTheAccount() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("bank@example.com")
        // The owner's mobile number, which the bank's application asks for.
        server.users.values.single().phoneNumber = "+14155550123"
        val company = server.companies.values.single()
        // The app's own settings save writes the company's i2g_money as null while it holds none;
        // the money account's pages still load, without "Something went wrong".
        company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments").add("i2g_money", JsonNull.INSTANCE)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=unit_kyc_form")))
        // The intro's link names the act it starts.
        val apply = "Apply now"
        await(activity) { frame(); texts(activity.window.decorView).takeIf { apply in it } }
        // The bar shows the page's title whole beside Home's buttons.
        check(showsTitleWhole(views(activity.window.decorView).filterIsInstance<Toolbar>().first { it.isShown && it.title == "Money" }))
        tap(activity, apply)
        // The bank's application form, as the server gave it, opens in the page's web view.
        val web = await(activity) { frame(); webView(activity.window.decorView)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl.orEmpty().isNotEmpty() } }
        assertTrue(Shadows.shadowOf(web).lastLoadedUrl.startsWith("${server.url}i2g_money/banking/application?company=${company.id}&origin="))

        // The bank's page hands back; the bank then approves the application and two clients pay their invoices into the account.
        (Shadows.shadowOf(web).getJavascriptInterface("Android") as BankingOnboardingKyc.I2gMoneyJSMessages)
            .postPaymentsPortalMessage("view-i2g-bank-account")
        await(activity) { frame(); activity.takeIf { webView(it.window.decorView) == null } }
        company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments")
            .getAsJsonObject("i2g_money").getAsJsonObject("banking").addProperty("application_status", "approved")
        company.settings.addProperty("revision_id", UUID.randomUUID().toString())
        paidByBankTransfer(company, "INV-0001", "Acme", 38000)
        paidByBankTransfer(company, "INV-0002", "Birch", 12000)

        // Opened again, the banking page shows the account's balance and lists its transactions.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=unit_kyc_form")))
        await(activity) { frame(); shown(activity).takeIf { t -> t.any { "500.00" in it } && t.any { "Birch" in it } && t.any { "380.00" in it } } }
        // Its card's page shows the account's number and the card's daily limit.
        Screen.tap(await(activity) { Screen.find(activity.window.decorView, activity.getString(R.string.money_debit_card_section_button_text)) })
        val number = company.entities["i2g_money"]!!.getValue("banking_account")["account_number"].asString
        val limit = activity.getString(R.string.debit_card_toggle_subtitle, "\$5,000")
        await(activity) { frame(); shown(activity).takeIf { t -> t.any { number in it } && t.any { it.startsWith(limit) } } }
    }

    // An invoice its client paid in full by bank transfer.
    private fun paidByBankTransfer(company: LocalServer.Company, number: String, client: String, total: Long) {
        val id = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"$number","header":{},"content":{"doc_number":"$number","billing":{"name":"$client"},"settings":{"currency_code":"USD"},
            "items":[{"id":"a","name":"Roof","qty":1,"unit_price":$total}]},
            "latest_calculation_results":{"total":$total,"payments":{"amount_paid":0,"outstanding_balance":$total}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        company.entities["invoices"]!!.getValue(id).add("payments", JsonParser.parseString("""{"transactions":[{"transaction_id":"$number",
            "amount":$total,"datetime":"2026-03-0${number.last()}T10:00:00Z","method":"bank_transfer","status":"succeeded","type":"payment"}]}"""))
    }

    private fun shown(activity: MainActivity) = Screen.texts(activity.window.decorView) + texts(activity.window.decorView)

    companion object {
        // Lets the frames that follow through (Robolectric draws none until its clock moves on).
        fun frame() = Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        fun webView(view: View): WebView? = when (view) {
            is WebView -> view.takeIf { it.isShown }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
            else -> null
        }
    }
}
