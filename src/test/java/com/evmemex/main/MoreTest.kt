package com.evmemex.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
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

/** On a running trial the company's features are granted: the More tab lists each of its rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account; tall enough to lay out every row.
@Config(instrumentedPackages = ["com.evmemex.main.MoreTest"], qualifiers = "h2000dp")
class MoreTest {

    @Test
    fun theMoreTabListsItsRowsOnATrial() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("more@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home first, then the More tab.
        await(main) { main.findViewById<View>(R.id.swipe_refresh_layout) }
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainNavigation.NavItem.MORE.id

        // Home's page has a list of that id too: More's is the one listing Items, which it always lists.
        val rows = await(main) { lists(main.window.decorView).map(::texts).firstOrNull { main.getString(R.string.main_nav_item_items) in it } }
        assertEquals(listOf(R.string.main_nav_item_Jobs, R.string.settings_client_payment_options, R.string.main_nav_item_purchase_orders,
            R.string.main_nav_item_credit_memos, R.string.main_nav_item_items, R.string.main_nav_item_expenses,
            R.string.main_nav_item_appointments, R.string.main_nav_item_time_tracking, R.string.main_nav_item_instant_websites,
            R.string.main_nav_item_reports, R.string.main_nav_item_help, R.string.main_nav_item_refer_evmemex).map(main::getString), rows)
    }

    private fun lists(view: View): List<View> = (if (view.id == R.id.list) listOf(view) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
