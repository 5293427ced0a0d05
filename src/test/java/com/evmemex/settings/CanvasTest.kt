package com.evmemex.settings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The "what changed" tour shows its three tooltips whole; a canvas the server holds for the company opens from its link with its
 *  text, and its button leads where it says. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.CanvasTest"])
class CanvasTest {

    @Test
    fun theServersCanvasShowsAndItsButtonLeadsOn() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("canvas@example.com")
        server.companies.values.single().canvases.add(JsonParser.parseString("""{"name":"spring_offer","type":"interstitial",
            "tracking":[],"canvas_config":{"title":"Spring offer","body":"Half price for three months.","cta_1_label":"See settings",
            "cta_1_uri":"i2g://navigate/settings","dismissible":true}}"""))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        // The "what changed" tour shows each of its three tooltips whole; the last one ends it with "Got it".
        DeepLink("i2g://internal/ia_nav_onboarding?action=see_changed").executeAction()
        for (step in 1..3) {
            val tooltip = await(main) { Shadows.shadowOf(main.application).latestPopupWindow?.contentView?.takeIf { find(it, "$step/3") != null } }
            val cta = find(tooltip, main.getString(if (step < 3) R.string.tooltips_cta_next else R.string.tooltips_cta_got_it))!!
            assertTrue(tooltip.rootView.width >= cta.width)
            tap(cta)
        }
        DeepLink("i2g://canvas/spring_offer").executeAction()
        val body = await(main) { find(main.window.decorView, "Half price for three months.") }
        // Its close button shows its art.
        val close = (body.parent as ViewGroup).let { page -> (0 until page.childCount).map { page.getChildAt(it) } }.filterIsInstance<ImageButton>().single()
        assertTrue(close.isShown && close.drawable != null && close.contentDescription.toString() == "Close")
        tap(await(main) { find(main.window.decorView, "Spring offer") }.let { find(main.window.decorView, "See settings")!! })
        await(main) { find(main.window.decorView, "Customize invoice") }
    }
}
