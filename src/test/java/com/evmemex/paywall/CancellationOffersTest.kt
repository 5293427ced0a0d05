/*
 * Reaches the cancellation flow through a help deep link whose c parameter marks the account as
 * locked out. It then checks, in order, the retention offer's heading, the offer text and the
 * dialog that Cancel my plan raises.
 */
package com.evmemex.paywall

import android.view.View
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

/** Cancelling from the help centre of a locked-out account shows the offer that the server makes on the company's plan; Cancel my
 *  plan then tells how the server's own plan is cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.paywall.CancellationOffersTest"])
class CancellationOffersTest {

    @Test
    fun cancellingFromHelpShowsThePlansOffer() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("leaving@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        // The deep link is executed directly rather than through an intent, once the navigation
        // view shows the main screen is ready.
        DeepLink("i2g://navigate/help?c=locked_out").executeAction()
        tap(await(main) { find(main.window.decorView, "Cancel subscription") })
        await(main) { find(main.window.decorView, "Before you go") }
        // The offer text names the plan, Trial, so it depends on the plan the server holds for the
        // company.
        await(main) { find(main.window.decorView, "Stay on Trial and pay half price for the next 3 months.") }
        tap(main, "Cancel my plan")
        // Only a dialog that is still showing counts, so a dismissed dialog left as the latest one
        // cannot satisfy the wait.
        await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { find(it, "You subscribed on the web. Cancel your subscription on our website.") } }
    }
}
