/*
 * Drives card-payments onboarding end to end against the local server. A signed-in app opens and
 * an internal deep link is delivered to it as a new intent. The test then checks that the web view
 * loaded the provider's page for the company, with the app's return link encoded in it. Before
 * handing the return link to the web view's client, the test changes the company's payment
 * settings on the server itself, so whatever the app reads next already shows the account as
 * enabled.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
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

/** Card payments onboarding: the app opens the card provider's page for the company, and the provider's return link, once the account is connected, leaves card payments on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.StripeConnectTest"])
class StripeConnectTest {

    @Test
    fun connectOpensTheProviderAndItsReturnLinkConnects() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("connect@example.com")
        // setup() runs the activity through create, start and resume, so its views exist before
        // the first await.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        // newIntent hands the deep link to the already running activity, as a link tapped while
        // the app is open would be.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2gi://internal/card_payments_onboarding")))
        val web = await(activity) { activity.findViewById<WebView>(R.id.web)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl != null } }
        val company = server.companies.values.single()
        // The return link is percent-encoded inside return_url: ':' becomes %3A and each '/'
        // becomes %2F.
        assertEquals("https://connect.stripe.com/setup/${company.id}?return_url=i2gi%3A%2F%2Finternal%2Fstripe_onboarding_completed_420",
            Shadows.shadowOf(web).lastLoadedUrl)

        // The provider connects the company's account, then sends the browser to the app's return link.
        company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments")
            .add("card_payments", JsonParser.parseString("""{"stripe":{"status":"enabled"}}"""))
        // The link is given unencoded, as the provider's page would navigate to it. The settings
        // change above is made first, so the server already reports the stripe status as enabled
        // when the app reacts to this link.
        Shadows.shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "i2gi://internal/stripe_onboarding_completed_420")
        await(activity) { find(activity.window.decorView, "Card payments are on") }
    }
}
