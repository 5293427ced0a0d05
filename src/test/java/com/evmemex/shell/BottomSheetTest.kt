/*
 * Creates one overdue invoice on the server through the app's own NappyService, opens Main and
 * taps the overdue insights card. Robolectric does not launch started activities itself, so the
 * BottomSheetActivity is built by hand from the intent Main started. Back must end the sheet. A
 * copy of the same intent then builds a second sheet, which is recreated, to check that it keeps
 * its page and that Back still closes it.
 */
package com.evmemex.shell

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.texts
import com.evmemex.activity.BottomSheetActivity
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Home's overdue insight opens its details in the bottom sheet, which Back closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own, so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.shell.BottomSheetTest"])
class BottomSheetTest {

    @Test
    fun aPageInTheBottomSheetClosesOnBack() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("sheet@example.com")
        // Due 2020-01-01 and unpaid, the invoice is overdue on any later date; a total and
        // outstanding balance of 10000 show as $100.00, so amounts are in cents.
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson("""{"local_id":"i1","header":{},
            "content":{"doc_number":"INV-0001","billing":{"name":"Acme Roofing"}},"latest_calculation_results":{"total":10000,
            "payments":{"amount_paid":0,"outstanding_balance":10000}},"states":{"email":"unsent","overall":"unsent",
            "due_date":"2020-01-01"}}""", Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // shown skips hidden subtrees, so only a visible card is clicked.
        await(main) { shown(main.window.decorView, R.id.alert_insights_card) }.performClick()
        // peek reads the intent without taking it, so it is kept for the second sheet;
        // nextStartedActivity on the next line takes that same intent.
        val opened = await(main) { Shadows.shadowOf(main).peekNextStartedActivity() }
        val sheet: Activity = Robolectric.buildActivity(BottomSheetActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        await(sheet) { shown(sheet.window.decorView, R.id.bottom_sheet) }
        // Checked before Back, so the finishing seen later follows from Back.
        assertFalse(sheet.isFinishing)

        sheet.onBackPressed()
        closes(sheet)

        // Turned, the sheet made again still shows its page (the overdue details), and Back still closes it.
        val turned: Activity = Robolectric.buildActivity(BottomSheetActivity::class.java, Intent(opened)).setup().apply { recreate() }.get()
        // Intent(opened) copies the peeked intent and recreate() replaces the activity with a new
        // instance. Overdue (1) counts the one invoice, and the escaped dollar sign makes it
        // literal text rather than a Kotlin template.
        await(turned) { texts(turned.window.decorView).takeIf { "Overdue (1)" in it && "\$100.00" in it } }
        turned.onBackPressed()
        closes(turned)
    }

    /** The sheet slides away over the frames the screen draws, then ends its activity. */
    private fun closes(sheet: Activity) = await(sheet) {
        // Each attempt moves the main looper's clock on 50 ms and draws the decor view into a
        // throwaway bitmap of its size.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        sheet.window.decorView.draw(Canvas(Bitmap.createBitmap(sheet.window.decorView.width, sheet.window.decorView.height, Bitmap.Config.ARGB_8888)))
        // takeIf turns false into null, which keeps the wait going, and true ends it.
        sheet.isFinishing.takeIf { it }
    }

    /**
     * Depth-first search for the id among shown views only: a view that is not shown hides all its
     * children, and the first match in child order wins.
     */
    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }
}
