/*
 * Fires the engage_crm deep link once Main's navigation exists. It then checks the next activity
 * intent the application started: a VIEW intent for the server's external_apps/crm page, with the
 * company id as account_id.
 */
package com.evmemex.settings

import android.content.Intent
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The CRM link asks the server for the company's integration and opens the page it names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.WebsitesTest"])
class WebsitesTest {

    @Test
    fun theCrmLinkOpensTheCompanysIntegrationPage() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("crm@example.com")
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        DeepLink("i2g://action/engage_crm").executeAction()
        // nextStartedActivity takes the oldest started intent not yet taken, and the block returns
        // null until one exists.
        val opened = await(main) { Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // server.url and the path are joined with no separator, so the url carries its own
        // trailing slash.
        assertEquals("${server.url}external_apps/crm?account_id=${company.id}", opened.dataString)
    }
}
