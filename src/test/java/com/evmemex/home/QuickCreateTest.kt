package com.evmemex.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Home's "+" opens its menu, which shows its entries, and each of them opens its editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.QuickCreateTest"])
class QuickCreateTest {

    @Test
    fun eachPlusEntryOpensItsEditor() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("create@example.com")
        // Each entry from a fresh start of the app: the editor's title shows.
        // A new company has jobs, so Job stands in for Expense (CreateViewState.forJobs).
        mapOf(R.id.create_invoice to "Invoice #", R.id.create_estimate to "Estimate #", R.id.create_client to "Add client",
            R.id.create_job to "New job").forEach { (entry, title) ->
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val create = await(main) { main.findViewById<FloatingActionButton>(R.id.create)?.takeIf { it.isShown } }
            create.performClick()
            await(main) { create.takeIf { it.isExpanded } }
            // The entry is tapped once the open menu shows it.
            await(main) { main.findViewById<View>(entry)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }.performClick()
            assert(!main.findViewById<View>(R.id.create_expense).isShown)
            await<List<String>>(main) { texts(main.window.decorView).takeIf { shown -> shown.any { it.startsWith(title) } } }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
