package com.evmemex.shell

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** A link that starts the app opens its page; a link to the running app opens its page; an unknown link says so. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and accounts.
@Config(instrumentedPackages = ["com.evmemex.shell.LinksTest"])
class LinksTest {

    @Test
    fun linksOpenTheirPages() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("links@example.com")

        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/client_list"))).setup()
        val main = controller.get()
        waitFor { main.findViewById<View>(R.id.clients_empty_state) != null }

        // Back on Home, a link to the running app opens its page again.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainNavigation.NavItem.HOME.id
        waitFor { main.findViewById<View>(R.id.clients_empty_state) == null && main.findViewById<View>(R.id.swipe_refresh_layout) != null }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/client_list")))
        waitFor { main.findViewById<View>(R.id.clients_empty_state) != null }

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/no_such_page")))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.deeplink_resolution_failure), ShadowToast.getTextOfLatestToast())
    }
}
