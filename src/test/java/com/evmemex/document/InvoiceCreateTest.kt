package com.evmemex.document

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** J31 in part: the empty list's "+" opens a new invoice, which the server numbers and holds, and its "Add client" row opens the client editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.InvoiceCreateTest"])
class InvoiceCreateTest {

    @Test
    fun theListsPlusOpensANewInvoiceThatTheServerNumbersAndItsRowsOpen() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("invoices@example.com")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitView<BottomNavigationView>(main, R.id.navigation).selectedItemId = MainNavigation.NavItem.INVOICES.id
        // An empty list offers its create button at the bottom end of its empty state.
        tapBottomEnd(await(main) { main.findViewById<View>(R.id.compose_empty_state)?.takeIf { it.isShown && it.height > 0 } })
        val list = awaitView<RecyclerView>(main, R.id.elements_list)
        await(main) { main.takeIf { "Invoice #0001" in texts(it.window.decorView) } }
        await(main) { server.companies.values.single().entities["invoices"]?.values?.singleOrNull()
            ?.takeIf { it.getAsJsonObject("content")["doc_number"]?.asString == "0001" } }

        // Its "Add client" row opens the client editor.
        await(main) { row(list, "Add client") }.performClick()
        await(main) { main.findViewById<View>(R.id.billing_name)?.takeIf { it.isShown } }
    }

    // The row with this text, scrolling down to it.
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } ?: null.also { list.scrollBy(0, list.height / 2) }

    private fun tapBottomEnd(view: View) {
        idle(10)
        val inset = 44 * view.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width - inset, view.height - inset, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width - inset, view.height - inset, 0))
    }

    private fun <T> await(main: MainActivity, find: () -> T?): T {
        for (wait in 0 until 100) {
            idle(1)
            find()?.let { return it }
        }
        error("not shown: ${texts(main.window.decorView)} ${ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }}")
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
        error("no view ${activity.resources.getResourceEntryName(id)}: ${texts(activity.window.decorView)}")
    }
}
