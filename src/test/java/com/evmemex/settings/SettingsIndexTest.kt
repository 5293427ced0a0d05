/*
 * Opens Settings from Home's account menu and checks that no notice about settings that can only
 * be changed by some users is shown. It then opens the Company profile row and waits for that
 * page's Company name text. find here is the class's own, not the Screen helper.
 */
package com.evmemex.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Home's account menu opens Settings; the owner's company rows are enabled and open their pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.SettingsIndexTest"])
class SettingsIndexTest {

    @Test
    fun theAccountMenuOpensSettingsWithTheCompanyRowsEnabled() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("settings@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        val row = await(main) { find(main.window.decorView, "Company profile") }
        // Any text that begins with this phrase fails the test, whatever follows it.
        assertFalse(texts(main.window.decorView).any { it.startsWith("Some settings can only be changed") })

        // The label may not take clicks itself, so the walk climbs from it through its parents and
        // clicks the first clickable one; first() throws if none is clickable.
        generateSequence(row as View) { it.parent as? View }.first { it.isClickable }.performClick()
        await(main) { find(main.window.decorView, "Company name") }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one, whether or
     * not it is shown.
     */
    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
