package com.evmemex.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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

/** J68: the template editor's Color tab sets a new colour; the server keeps it. */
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
        val grid = await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 1 } }
        val before = colour()
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
            .last { it.findViewById<View>(R.id.colour_image) != null && it.findViewById<View>(R.id.selected_image)?.isShown != true }
        cell.performClick()
        idle()
        // Leaving the editor and then Settings sends the changed settings.
        main.onBackPressed()
        await(main) { find(main.window.decorView, "Customize invoice") }
        main.onBackPressed()
        await(main) { colour()?.takeIf { it != before } }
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
