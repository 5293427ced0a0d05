package com.evmemex.signup

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** For a company whose trial needs a card, the trial link opens the trial page, which shows the company's trial canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.signup.OptOutTrialTest"])
class OptOutTrialTest {

    @Test
    fun theTrialPageShowsItsCanvas() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("trial@example.com")
        // As the server's trial campaign leaves the company: its launch page is the trial canvas.
        server.companies.values.single().apply {
            pageCtas.add("launch", JsonParser.parseString("""{"destination":"i2g://opt_out_trial?canvas=opt_out_trial"}"""))
            canvases.add(JsonParser.parseString("""{"name":"opt_out_trial","type":"native","canvas_config":{"title":"Try every feature free",
                "subtitle":"Add a card now; you pay nothing for 14 days.","cta_1_label":"Start my trial","cta_1_uri":"i2g://purchase?p=monthly",
                "cta_info":"Cancel anytime"}}"""))
        }

        // The trial link opens the trial page.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("i2g://opt_out_trial?canvas=opt_out_trial"))).setup().get()
        Screen.await(main) { Screen.find(main.window.decorView, "Try every feature free") }
        Screen.await(main) { Screen.find(main.window.decorView, "Add a card now; you pay nothing for 14 days.") }
        Screen.await(main) { main.findViewById<TextView>(R.id.cta_info)?.takeIf { it.text.endsWith("Cancel anytime") } }
    }
}
