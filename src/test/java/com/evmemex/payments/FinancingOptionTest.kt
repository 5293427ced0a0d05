/*
 * Opens settings by deep link, taps the Client financing options row, flips the first shown switch
 * and presses back. It then polls the server's company settings until client_financing.enabled
 * equals the flipped value. Reading the switch before the tap lets the test pass whichever state
 * the server starts in.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Settings › Client financing options: offering financing to clients is switched and, on leaving the page, the server keeps the choice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.FinancingOptionTest"])
class FinancingOptionTest {

    @Test
    fun financingOptionIsSaved() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("financing@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings")))
        tap(await(activity) { find(activity.window.decorView, "Client financing options") })
        val toggle = await(activity) { switch(activity.window.decorView) }
        // Taken before the tap, because the tap changes isChecked.
        val offered = !toggle.isChecked
        tap(toggle)
        // Leaving the page sends the settings.
        @Suppress("DEPRECATION") activity.onBackPressed()

        // The safe calls read a missing client_financing object or enabled key as null, so waitFor
        // keeps polling instead of throwing.
        waitFor { server.companies.values.single().settings.getAsJsonObject("content").getAsJsonObject("company_settings")
            .getAsJsonObject("client_financing")?.get("enabled")?.asBoolean == offered }
    }

    /**
     * Depth-first in child order, it returns the first shown CompoundButton of any kind, or null
     * so await keeps waiting.
     */
    private fun switch(view: View): CompoundButton? = when (view) {
        is CompoundButton -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { switch(view.getChildAt(it)) }
        else -> null
    }
}
