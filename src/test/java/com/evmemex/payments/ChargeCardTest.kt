/*
 * Turns on Stripe card payments in the local server's company settings, creates one unpaid invoice
 * through the app's own network service, and only then builds the activity. It opens that invoice
 * by deep link, taps Charge card once it is shown, and compares the web view's first loaded
 * address with the terminal address built from the invoice's server id. Both the deep link and the
 * expected address depend on that id, so creating the invoice must succeed before any screen is
 * touched.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** With card payments on, Charge card on an invoice's actions hands over to the invoice's card terminal page, where the amount is taken. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.ChargeCardTest"])
class ChargeCardTest {

    @Test
    fun chargeCardHandsOverToTheCardPage() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("charge@example.com")
        // Written into the server's JSON before the activity is built, when no screen has read the
        // settings yet.
        server.companies.values.single().settings.getAsJsonObject("content").getAsJsonObject("company_settings")
            .getAsJsonObject("payments").add("card_payments", JsonParser.parseString("""{"stripe":{"status":"enabled"}}"""))
        // The !! calls fail the test at once if the create response has no body or no server id.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"c1","header":{},"content":{"doc_number":"INV-0003","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Fence","qty":1,"unit_price":38000}]},
            "latest_calculation_results":{"total":38000,"payments":{"amount_paid":0,"outstanding_balance":38000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        // await returns the button only once it is shown, so the click lands on a visible view.
        await(activity) { activity.findViewById<View>(R.id.charge_card)?.takeIf { it.isShown } }.performClick()
        // let yields null until the web view has loaded a URL, which keeps await polling.
        val page = await(activity) { activity.findViewById<WebView>(R.id.web_view)?.let { Shadows.shadowOf(it).lastLoadedUrl } }
        // The whole address is compared, query string included, so any added parameter fails the
        // test.
        assertEquals("${server.url}pay/$invoice/terminal?show_payment_enablement=false", page)
    }
}
