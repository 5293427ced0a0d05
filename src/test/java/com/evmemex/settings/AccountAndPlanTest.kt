package com.evmemex.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** J73: Settings shows the account's id and owner, and the plan's name and expiry. */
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
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        tap(await(main) { find(main.window.decorView, "Account details") })
        await(main) { find(main.window.decorView, company.id) }
        await(main) { find(main.window.decorView, "plan@example.com") }

        main.onBackPressed()
        tap(await(main) { find(main.window.decorView, "Plan details") })
        await(main) { find(main.window.decorView, "Trial") }
    }

    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> await(main: MainActivity, found: () -> T?): T {
        for (wait in 0 until 100) {
            idle()
            found()?.let { return it }
            Thread.sleep(100)
        }
        error("not shown: " + texts(main.window.decorView))
    }
}
