package com.evmemex.paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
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
import java.util.Base64

/** J74: the upgrade link opens the payment wall at the company's paywall page; a plan bought there ends unpaid, since the store
 *  can't be had here: the app says the purchase went wrong, and the company stays on its trial. */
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
        // As the server's campaign leaves the company: its upgrade link names the company's paywall page.
        val company = server.companies.values.single()
        val page = "${server.url}paywall/${company.id}"
        company.paywallCta = "i2g://paywall?u=" + Base64.getUrlEncoder().encodeToString(page.toByteArray())

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://paywall")))
        val web = await(main) { main.findViewById<WebView>(R.id.web)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl != null } }
        assertEquals(page, Shadows.shadowOf(web).lastLoadedUrl)

        // The page reports its plans, and the monthly one is tapped.
        (Shadows.shadowOf(web).getJavascriptInterface("Android") as PaywallJSInterceptor).growthPaywallTrackingAndroid(
            """{"paywall_type":"default","buttons":[{"url":"i2g://purchase?p=monthly"},{"url":"i2g://purchase?p=yearly"}]}""")
        Shadows.shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "i2g://purchase?p=monthly")

        await(main) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, main.getString(R.string.purchase_error_handle_purchase)) } }
        assertEquals("evmemex.plus.monthly", company.entities.getValue("purchase_intents").values.single()["sku"].asString)
        assertEquals("Trial", company.plan["window"].asString)
    }
}
