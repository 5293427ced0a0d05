package com.evmemex.page

import android.os.Looper
import android.view.View
import com.evmemex.DeviceState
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Signed in, the start goes from MainActivity through start-up to the Main page's bottom tabs; a tab shows its page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own (its instrumentation differs from LandingTest's), so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.page.MainTest"])
class MainTest {

    @Test
    fun aStartWithAnAccountShowsTheTabsAndSwitchesThem() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("main@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = awaitView<BottomNavigationView>(main, R.id.navigation)
        assertEquals(MainNavigation.NavItem.values().map { main.getString(it.title) },
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        awaitView<View>(main, R.id.swipe_refresh_layout)

        // Home first; the Clients tab shows the client list.
        tabs.selectedItemId = MainNavigation.NavItem.CLIENTS.id
        awaitView<View>(main, R.id.clients_empty_state)
    }

    private fun <T : View> awaitView(activity: MainActivity, id: Int): T {
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<T>(id)?.let { return it }
            Thread.sleep(100)
        }
        error("no view ${activity.resources.getResourceEntryName(id)}")
    }
}
