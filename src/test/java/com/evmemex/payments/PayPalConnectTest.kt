package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.I2gDI
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController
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

/** PayPal onboarding: the link opens PayPal's onboarding page for the company, and once PayPal has linked the account, the page's end keeps it linked in the app;
 *  the link then opens the PayPal settings page, which lists the company's PayPal payments. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.PayPalConnectTest"])
class PayPalConnectTest {

    @Test
    fun onboardingOpensPayPalAndItsEndLinksTheAccount() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("paypal@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://action/paypal_onboarding")))
        val web = await(activity) { activity.findViewById<WebView>(R.id.web)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl != null } }
        val company = server.companies.values.single()
        assertEquals("https://www.paypal.com/bizsignup/partner/entry?referralToken=${company.id}", Shadows.shadowOf(web).lastLoadedUrl)

        // PayPal links the company's account, then its page reports the end of onboarding.
        company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments").apply {
            addProperty("paypal_ec_status", "completed"); addProperty("paypal_ec_enabled", true); addProperty("paypal_ec_email", "paypal@example.com")
        }
        (Shadows.shadowOf(web).getJavascriptInterface("Android") as PayPalOnboardingController.PayPalOnboardingMessages)
            .postPaymentsPortalMessage("paypal-onboarding-ended")
        val settingsDao = getDI().instance<SettingsDao>()
        waitFor { settingsDao.getSettings().sync().result.content.companySettings.payments.paypalEcStatus == CompanySettings.Payments.PayPalStatus.COMPLETED }

        // A client pays an invoice by PayPal: the settings page lists the payment, with its client and amount.
        val id = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"p1","header":{},"content":{"doc_number":"INV-0001","billing":{"name":"Acme Ltd"},"settings":{"currency_code":"USD"}},
            "latest_calculation_results":{"total":12000}}""", Invoice::class.java), EntityDependencies.Document(null, null, null, null, null)))
            .execute().body()!!.entity.serverId!!
        company.entities["invoices"]!!.getValue(id).add("payments", JsonParser.parseString("""{"transactions":[{"transaction_id":"t1",
            "amount":12000,"datetime":"2026-03-02T10:00:00Z","method":"paypal_ec","status":"succeeded","type":"payment"}]}"""))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://action/paypal_onboarding")))
        await(activity) { find(activity.window.decorView, "Acme Ltd")?.let { find(activity.window.decorView, "$120.00") } }
        // The row's invoice line has a height to be read in.
        await(activity) { find(activity.window.decorView, "invoice INV-0001")?.takeIf { it.height > 0 } }
    }
}
