/*
 * Sets up the server so the company's launch call-to-action leads to a native opt_out_trial
 * canvas, whose button links to a monthly purchase. The activity is then started straight on that
 * canvas's deep link. The button is a Compose node, found by its text and its click action and
 * clicked through its semantics. The test then waits for the purchase error dialog and checks what
 * the server recorded.
 */
package com.evmemex.paywall

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.nodes
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The card-required trial page's button asks the store for the trial's plan; the store can't be had here, so it ends
 *  unpaid with the app's message, the company still on its trial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.paywall.TrialPurchaseTest"])
class TrialPurchaseTest {

    @Test
    fun theTrialButtonEndsUnpaid() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("cardtrial@example.com")
        val company = server.companies.values.single().apply {
            // The launch call-to-action points at the same canvas that the activity is opened with
            // below.
            pageCtas.add("launch", JsonParser.parseString("""{"destination":"i2g://opt_out_trial?canvas=opt_out_trial"}"""))
            canvases.add(JsonParser.parseString("""{"name":"opt_out_trial","type":"native","canvas_config":{"title":"Try every feature free",
                "subtitle":"Add a card now; you pay nothing for 14 days.","cta_1_label":"Start my trial","cta_1_uri":"i2g://purchase?p=monthly",
                "cta_info":"Cancel anytime"}}"""))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("i2g://opt_out_trial?canvas=opt_out_trial"))).setup().get()
        // A node is taken only if it both shows Start my trial and carries a click action, so a
        // node that merely displays the text cannot be picked.
        await(main) { nodes(main.window.decorView).firstOrNull { "Start my trial" in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        await(main) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, main.getString(R.string.purchase_error_handle_purchase)) } }
        // The p=monthly in the button's link ends up as the evmemex.plus.monthly SKU, which the
        // server records as a purchase intent even though the store fails.
        assertEquals("evmemex.plus.monthly", company.entities.getValue("purchase_intents").values.single()["sku"].asString)
        // The failed purchase leaves the plan window unchanged at Trial.
        assertEquals("Trial", company.plan["window"].asString)
    }
}
