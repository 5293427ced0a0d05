package com.evmemex.help

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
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
import org.robolectric.shadows.ShadowToast

/** J77: the help centre opens from its link with its ways to get help; a ticket written and sent ends with the app's message that it wasn't sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.help.HelpCentreTest"])
class HelpCentreTest {

    @Test
    fun theHelpCentreOffersHelpAndATicketIsTried() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("help@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        DeepLink("i2g://navigate/help").executeAction()
        await(main) { find(main.window.decorView, "FAQ") }
        await(main) { find(main.window.decorView, "Chat with us") }
        tap(await(main) { find(main.window.decorView, "Email us") })
        await(main) { main.findViewById<View>(R.id.description)?.findViewById<EditText>(R.id.edit_text) }
            .let { field -> "The PDF of invoice 12 won't open.".forEach { field.append(it.toString()); idle() } }
        repeat(5) { idle(); Thread.sleep(100) }
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.send, 0)
        // Tickets go to Zendesk, whose stand-in can't be reached: the app says the message wasn't sent.
        await(main) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Your message couldn't be sent. Please try again." } }
    }
}
