package com.evmemex.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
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

/** J65: the CRM link asks the server for the company's integration and opens the page it names. */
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
        val opened = await(main) { Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${server.url}external_apps/crm?account_id=${company.id}", opened.dataString)
    }

    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> await(main: MainActivity, found: () -> T?): T {
        for (wait in 0 until 100) {
            idle()
            found()?.let { return it }
            Thread.sleep(100)
        }
        error("not shown: " + texts(main.window.decorView))
    }
}
