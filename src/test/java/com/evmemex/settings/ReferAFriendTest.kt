/*
 * Signs in and switches the bottom navigation to the More tab. It scrolls that tab's list to its
 * last item, taps Refer a friend and waits until the overview text contains a referral link built
 * from the local server's url and the company's id.
 */
package com.evmemex.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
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

/** The More tab's referral page shows the company's own link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.ReferAFriendTest"])
class ReferAFriendTest {

    @Test
    fun theReferralPageShowsTheCompanysLink() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("refer@example.com")
        // The company's id is part of the link that is expected on the page.
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs as a tap on the item would.
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        // The Support section sits at the foot of the list: scrolled to, as a user does.
        tap(await(main) {
            // The scroll sits inside the awaited block, so it runs each time the block does, until
            // the list exists and the row has been laid out; itemCount - 1 is the last position.
            list(main.window.decorView)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            find(main.window.decorView, "Refer a friend")
        })
        // server.url is followed directly by refer/ with no separator, so the url carries its own
        // trailing slash; contains allows other text around the link.
        await(main) { main.findViewById<TextView>(R.id.overview)?.takeIf { it.text.contains("${server.url}refer/${company.id}") } }
    }

    /**
     * Depth-first in child order: a RecyclerView that is hidden or has no adapter yields null
     * without its children being searched, and the first match wins.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view.takeIf { it.isShown && it.adapter != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }
}
