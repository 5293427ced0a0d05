/*
 * Opens the tax and currency settings by deep link once Main's navigation exists, adds a tax item
 * and names it GST in the dialog that follows. It then leaves the page and waits until the
 * server's company settings hold a tax with that name. edit finds the first EditText in the
 * dialog's view tree, depth-first.
 */
package com.evmemex.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** A tax is added and named in the tax settings; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.TaxTest"])
class TaxTest {

    @Test
    fun aTaxIsAddedAndNamed() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("tax@example.com")
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        // Sent only after Main's navigation view is in place.
        DeepLink("i2g://navigate/settings?c=tax_and_currency").executeAction()
        tap(await(main) { find(main.window.decorView, "Add item") })
        // The ?.let keeps the block null until Tax rates is shown, so Tax is looked for only from
        // then on.
        tap(await(main) { find(main.window.decorView, "Tax rates")?.let { find(main.window.decorView, "Tax") } })
        // Unlike the other dialog lookups in these tests, this one does not check that the dialog
        // is showing.
        val dialog = await(main) { ShadowDialog.getLatestDialog() as? AlertDialog }
        await(main) { edit(dialog.window!!.decorView) }.setText("GST")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await(main) { find(main.window.decorView, "GST") }
        // Back leaves the tax page before the server is checked.
        main.onBackPressed()
        // With ?. at each step, a missing company_settings, taxes array or name keeps the block
        // null and the wait going instead of throwing.
        await(main) { company.settings.getAsJsonObject("content").getAsJsonObject("company_settings")
            ?.getAsJsonArray("taxes")?.find { it.asJsonObject["name"]?.asString == "GST" } }
    }

    /**
     * Returns the view itself if it is an EditText, otherwise the first one found among its
     * children in order, or null.
     */
    private fun edit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { edit(view.getChildAt(it)) }
        else -> null
    }
}
