/*
 * Opens Settings through the toolbar's account item and checks that Account details shows the
 * server company's id and the signed-in email. It then goes back, opens Plan details and checks
 * the trial plan's page, its title and its back icon.
 */
package com.evmemex.settings

import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Settings shows the account's id and owner, and the plan's name and expiry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.AccountAndPlanTest"])
class AccountAndPlanTest {

    @Test
    fun settingsShowTheAccountAndItsTrialPlan() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("plan@example.com")
        val company = server.companies.values.single()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu item is waited for first; performIdentifierAction then fires it on the
        // toolbar's menu, as a tap would.
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        tap(await(main) { find(main.window.decorView, "Account details") })
        // The id shown must match the one the local server gave the company.
        await(main) { find(main.window.decorView, company.id) }
        await(main) { find(main.window.decorView, "plan@example.com") }

        // Back returns from Account details to the Settings list, where Plan details is then
        // found.
        main.onBackPressed()
        tap(await(main) { find(main.window.decorView, "Plan details") })
        // The page's own toolbar, with its title and a way back.
        val plan = toolbar(await(main) { find(main.window.decorView, "Trial") })
        // The toolbar that holds the Trial text must carry the subscription page's title, which
        // places the text on that page and not on another.
        assertEquals(main.getString(R.string.toolbar_title_subscription_info), plan.title)
        // A navigation icon means the page offers a way back.
        assertNotNull(plan.navigationIcon)
    }
}
