package com.evmemex.document

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** J31, as far as the editor's rows allow: the list's "+" opens a new invoice, which the server numbers and holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.InvoiceCreateTest"])
class InvoiceCreateTest {

    @Test
    fun theListsPlusOpensANewInvoiceThatTheServerNumbers() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("invoices@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitView<BottomNavigationView>(main, R.id.navigation).selectedItemId = MainNavigation.NavItem.INVOICES.id
        awaitView<View>(main, R.id.create).performClick()
        awaitView<View>(main, R.id.elements_list)
        idle(30)
        println("SCREEN: " + texts(main.window.decorView))
        println("SERVER: " + server.companies.values.map { it.entities["invoices"]?.values })

        assertTrue(texts(main.window.decorView).contains("Invoice #0001"))
        val stored = server.companies.values.single().entities["invoices"]!!.values.single()
        assertEquals("0001", stored.getAsJsonObject("content")["doc_number"].asString)
    }

    private fun idle(times: Int) = repeat(times) {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
