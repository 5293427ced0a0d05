package com.evmemex.paywall

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Subscribe on the plan page opens the payment wall at the company's paywall page, which the server serves with its plans; a
 *  plan bought there ends unpaid, since the store can't be had here: the app says the purchase went wrong, and the company stays on
 *  its trial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.paywall.PaywallTest"])
class PaywallTest {

    @Test
    fun aPlanBoughtOnThePaymentWallEndsUnpaid() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("upgrade@example.com")
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        tap(await(main) { find(main.window.decorView, "Plan details") })
        tap(await(main) { find(main.window.decorView, "Subscribe") })
        buyTheFirstPlan(main, server, company)
        assertEquals("evmemex.plus.monthly", company.entities.getValue("purchase_intents").values.single()["sku"].asString)
        assertEquals("Trial", company.plan["window"].asString)
    }

    companion object {
        /** The web view opens the company's paywall page; the page's script reports its plans, as the web view runs it, and its first
         *  plan, the monthly one, is tapped: the app says the purchase went wrong. */
        fun buyTheFirstPlan(main: Activity, server: LocalServer, company: LocalServer.Company) {
            val web = await(main) { main.findViewById<WebView>(R.id.web)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl != null } }
            val page = "${server.url}paywall/${company.id}"
            assertEquals(page, Shadows.shadowOf(web).lastLoadedUrl)
            val html = (URL(page).openConnection() as HttpURLConnection).apply { setRequestProperty("Accept", "text/html") }.inputStream.reader().readText()
            (Shadows.shadowOf(web).getJavascriptInterface("Android") as PaywallJSInterceptor).growthPaywallTrackingAndroid(
                html.substringAfter("growthPaywallTrackingAndroid('").substringBefore("')"))
            Shadows.shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, html.substringAfter("<a href=\"").substringBefore("\""))
            await(main) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, main.getString(R.string.purchase_error_handle_purchase)) } }
        }
    }
}
