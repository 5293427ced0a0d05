/*
 * Tests the bottom navigation. After sign-in, MainActivity must first reach Home. The test then
 * selects each listed tab in turn and waits for the page that tab should show.
 */
package com.evmemex.shell

import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Each of the Main page's five tabs shows its page, one after another. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.shell.TabsTest"])
class TabsTest {

    /**
     * Home is visited last, so the test leaves the app where it started.
     */
    @Test
    fun eachTabShowsItsPage() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("tabs@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.swipe_refresh_layout) != null }
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation)
        // mapOf keeps insertion order, so tabs are selected in this sequence. A null title marks
        // Home, which has no toolbar title to compare.
        mapOf(MainNavigation.NavItem.CLIENTS to R.string.toolbar_title_customers,
            MainNavigation.NavItem.INVOICES to R.string.toolbar_title_invoice_list,
            MainNavigation.NavItem.ESTIMATES to R.string.toolbar_title_estimates_list,
            MainNavigation.NavItem.MORE to R.string.toolbar_title_more,
            MainNavigation.NavItem.HOME to null).forEach { (tab, title) ->
            tabs.selectedItemId = tab.id
            waitFor {
                // Home is recognised by its swipe_refresh_layout. Every other tab is recognised by
                // the action bar title matching its string.
                if (title == null) main.findViewById<View>(R.id.swipe_refresh_layout) != null
                else main.supportActionBar?.title?.toString() == main.getString(title)
            }
        }
    }
}
