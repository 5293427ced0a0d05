/*
 * Starts from an empty invoice list and creates an invoice by touching near the bottom-end corner
 * of the empty state. It waits for "Invoice #0001", reads the new invoice's id from the server,
 * then presses Back and takes the dialog's negative button. The server's company maps are read
 * before and after: the invoice's id is taken from them, and the test ends once invoices is empty
 * and that id sits among the deleted ones.
 */
package com.evmemex.document

import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.idle
import com.evmemex.Screen.texts
import com.evmemex.Screen.waitFor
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
import org.robolectric.shadows.ShadowDialog

/** A new invoice, opened from the list's "+" (the server already numbers it) and left untouched, is discarded on Back:
 *  the server then keeps it only among the deleted ones, so it is no unsent invoice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.UntouchedInvoiceTest"])
class UntouchedInvoiceTest {

    @Test
    fun aDiscardedNewInvoiceLeavesTheServer() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("untouched@example.com")
        val company = server.companies.values.single()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        // Switching to the invoices tab shows the empty list, since no invoice exists yet.
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id
        // The empty list's create button sits at the bottom end of its empty state.
        val empty = await(main) { main.findViewById<View>(R.id.compose_empty_state)?.takeIf { it.isShown && it.height > 0 } }
        // Ten rounds of idling and 100 ms sleeps let the empty state settle before it is touched.
        repeat(10) { idle(); Thread.sleep(100) }
        // Converts 44 dp to pixels; at density 2.0 the touch lands 88 px in from the right and
        // bottom edges.
        val inset = 44 * empty.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, form a tap.
        empty.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, empty.width - inset, empty.height - inset, 0))
        empty.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, empty.width - inset, empty.height - inset, 0))
        await(main) { main.takeIf { "Invoice #0001" in texts(it.window.decorView) } }
        // single() throws unless the server holds exactly one invoice, the one just created.
        val id = company.entities["invoices"]!!.keys.single()

        main.onBackPressed()
        // Waits for the latest dialog to be a showing AlertDialog, which is the one Back raises.
        val ask = await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // waitFor ends only when invoices is missing or empty and the saved id is listed under
        // deleted invoices.
        waitFor { company.entities["invoices"].isNullOrEmpty() && id in company.deleted["invoices"].orEmpty() }
    }
}
