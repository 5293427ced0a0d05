/*
 * Opens the template editor's Color tab from Settings and clicks a colour other than the selected
 * one. It backs out of the editor and of Settings, then waits until the server's template color
 * differs from the value read before the click. colour() reads content, document_preset_settings,
 * rendering, template and color with a null check at each step, so any missing part yields null.
 */
package com.evmemex.settings

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The template editor's Color tab sets a new colour; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.settings.TemplateColourTest"])
class TemplateColourTest {

    @Test
    fun aColourPickedInTheTemplateEditorIsSaved() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("colour@example.com")
        val company = server.companies.values.single()
        fun colour() = company.settings.getAsJsonObject("content")?.getAsJsonObject("document_preset_settings")
            ?.getAsJsonObject("rendering")?.getAsJsonObject("template")?.get("color")?.asString

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_account) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_account, 0) }
        tap(await(main) { find(main.window.decorView, "Customize invoice") })
        tap(await(main) { find(main.window.decorView, "Design") })
        tap(await(main) { find(main.window.decorView, "Color") })
        // More than one cell is needed so that there is a colour besides the selected one.
        val grid = await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 1 } }
        // Read before the click, so any later value counts as a change, including one that
        // replaces a null.
        val before = colour()
        // A colour the grid shows (its swatch has room on the screen) other than the selected one.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
            .last { (it.findViewById<View>(R.id.colour_image)?.height ?: 0) > 0 && it.findViewById<View>(R.id.selected_image)?.isShown != true }
        // last() throws, failing the test here, if no cell has both a swatch of nonzero height and
        // no shown selection mark.
        cell.performClick()
        idle()
        // Leaving the editor and then Settings sends the changed settings.
        main.onBackPressed()
        await(main) { find(main.window.decorView, "Customize invoice") }
        main.onBackPressed()
        // takeIf keeps the block null while the server still has the old value, including when
        // both values are null.
        await(main) { colour()?.takeIf { it != before } }
    }
}
