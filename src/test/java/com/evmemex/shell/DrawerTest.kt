package com.evmemex.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evmemex.DeviceState
import com.evmemex.Screen.tap
import com.evmemex.Screen.views
import com.evmemex.Screen.waitFor
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
import com.evmemex.auth.accountId
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog

/** The hamburger opens the drawer, which adds a company and switches to the other company on the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and accounts.
@Config(instrumentedPackages = ["com.evmemex.shell.DrawerTest"])
class DrawerTest {

    @Test
    fun theDrawerAddsAndSwitchesCompanies() {
        LocalServer.start()
        DeviceState.install()
        val first = DeviceState.signIn("first@example.com")
        DeviceState.signIn("second@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.swipe_refresh_layout) != null }
        // The client list, a root page, has the hamburger.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainNavigation.NavItem.CLIENTS.id
        waitFor { main.findViewById<View>(R.id.clients_empty_state) != null }
        views(main.findViewById<Toolbar>(R.id.toolbar)).first { it is ImageButton }.performClick()
        val drawer = views(main.window.decorView).filterIsInstance<DrawerLayout>().first()
        // The drawer slides in over the frames the screen draws.
        waitFor {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            main.window.decorView.draw(Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888)))
            drawer.isDrawerOpen(GravityCompat.START)
        }

        // Adding a company: Create opens the sign-up for it.
        tap(views(drawer).first { it is TextView && it.text.toString() == main.getString(R.string.drawer_item_add_account) })
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        waitFor { Shadows.shadowOf(main).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }

        // The other company's row (its owner's email) switches to it; Main starts again with its Home.
        tap(views(drawer).first { it is TextView && it.text.toString() == "first@example.com" })
        waitFor { Session.currentAccount.accountId == first.accountId && main.findViewById<View>(R.id.swipe_refresh_layout) != null }
        assertEquals(first.accountId, Session.currentAccount.accountId)
    }

}
