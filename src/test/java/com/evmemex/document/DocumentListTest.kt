package com.evmemex.document

import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DateRange
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

/** The Invoices tab lists the company's two invoices by date, each row's texts in places of their own; its order button turns
 *  the order round, a search by client name keeps the one that matches, one that matches nothing shows none, and closing the search
 *  shows both again; "Sort and filter" sorts them by client name, then by number, which the order button reverses. A long press
 *  starts bulk mode, ticking the other row's box selects it too, and Mark as sent reaches both; filtered by a year the list keeps
 *  that year's invoice, and a tap then opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.DocumentListTest"])
class DocumentListTest {

    @Test
    fun invoicesAreListedSortedAndFound() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("list@example.com")
        invoice("INV-0001", "2025-11-02", "Beta Co")
        invoice("INV-0002", "2026-11-20", "Acme Ltd")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id

        val list = await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { rows(it).size == 2 } }
        assertEquals(listOf("#INV-0002: Acme Ltd", "#INV-0001: Beta Co"), rows(list))
        // After layout a row's number and client, its amount, its date line and its status each have a place of their own.
        val boxes = listOf(R.id.first_row, R.id.amount, R.id.second_row, R.id.status_lozenge)
            .map { id -> list.getChildAt(0).findViewById<View>(id).run { Rect(left, top, right, bottom) } }
        assertTrue("$boxes", boxes.all { it.width() > 0 } && boxes.indices.all { i -> (0 until i).none { Rect.intersects(boxes[i], boxes[it]) } })
        // A full list shows its "+" button and none of its empty states.
        val page = list.parent.parent.parent as View
        await(main) { page.findViewById<View>(R.id.create).takeIf { it.isShown } }
        assertTrue(listOf(R.id.empty_state, R.id.empty_tab_state, R.id.empty_tab_state2, R.id.search_empty_state, R.id.updating_data_state,
            R.id.compose_empty_state).none { page.findViewById<View>(it).isShown })
        // After a layout pass the list fills the page down to its total bar, which takes only the height of what it holds.
        val swipe = page.findViewById<View>(R.id.swipe_refresh)
        val total = await(main) { page.findViewById<View>(R.id.total_container).takeIf { it.isShown && swipe.height > 0 } }
        assertTrue("list ${swipe.height} px, total bar ${total.height} px", swipe.bottom == total.top && swipe.height > 4 * total.height)
        tap(main.findViewById<View>(R.id.order_trigger))
        await(main) { rows(list).takeIf { it == listOf("#INV-0001: Beta Co", "#INV-0002: Acme Ltd") } }

        val search = toolbar(list).menu.findItem(R.id.search).apply { expandActionView() }.actionView as SearchView
        search.setQuery("beta", true)
        await(main) { rows(list).takeIf { it == listOf("#INV-0001: Beta Co") } }
        // A search that finds nothing shows the search's empty state; closing the search lists every invoice again.
        search.setQuery("zebra", true)
        val none = await(main) { main.findViewById<View>(R.id.search_empty_state)?.takeIf { it.isShown && rows(list).isEmpty() } }
        // It shows at the list's top, below the app bar and the total row.
        await(main) { none.takeIf { IntArray(2).also(it::getLocationInWindow)[1] >= IntArray(2).also(swipe::getLocationInWindow)[1] } }
        toolbar(list).menu.findItem(R.id.search).collapseActionView()
        await(main) { rows(list).takeIf { it == listOf("#INV-0001: Beta Co", "#INV-0002: Acme Ltd") } }
        // "Sort and filter" opens its sheet; sorted by client name the order changes.
        sortAndFilter(main, list, "Client name")
        await(main) { rows(list).takeIf { it == listOf("#INV-0002: Acme Ltd", "#INV-0001: Beta Co") } }
        // Sorted by number, in the order chosen; the order button turns it round.
        sortAndFilter(main, list, "Number")
        await(main) { rows(list).takeIf { it == listOf("#INV-0001: Beta Co", "#INV-0002: Acme Ltd") } }
        tap(main.findViewById<View>(R.id.order_trigger))
        await(main) { rows(list).takeIf { it == listOf("#INV-0002: Acme Ltd", "#INV-0001: Beta Co") } }

        list.getChildAt(0).performLongClick()
        tick(await(main) { list.getChildAt(1).findViewById<View>(R.id.item_checkbox).takeIf { it.isShown && it.width > 0 } })
        await(main) { views(main.window.decorView).filterIsInstance<ActionMenuView>().firstOrNull { it.menu.findItem(R.id.menu_mark_as_sent) != null } }
            .menu.performIdentifierAction(R.id.menu_mark_as_sent, 0)
        await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(main) { server.companies.values.single().entities["invoices"]!!.values
            .takeIf { sent -> sent.all { it.getAsJsonObject("states")?.get("email")?.asString == "sent" } } }
        await(main) { list.getChildAt(0).findViewById<View>(R.id.item_checkbox).takeIf { !it.isShown } }
        // Filtered by a year, the list keeps that year's invoice; the year runs from midnight on January 1 to the end of December 31.
        val year = DateRange.getCalendarYearRange(2025)
        assertEquals(listOf("2025-01-01T00:00:00.000", "2025-12-31T23:59:59.999"), listOf(year.lowerBound, year.upperBound).map {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(it) })
        sortAndFilter(main, list, "2025")
        await(main) { rows(list).takeIf { it == listOf("#INV-0001: Beta Co") } }
        tap(list.getChildAt(0))
        await(main) { main.findViewById<View>(R.id.send_button)?.takeIf { it.isShown } }
    }

    // The "Sort and filter" sheet, opened from the list's toolbar: the option with this word picked and applied.
    private fun sortAndFilter(main: MainActivity, list: RecyclerView, option: String) {
        toolbar(list).menu.performIdentifierAction(R.id.sort, 0)
        val sheet = await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && find(it.window!!.decorView, option) != null } }
        tap(find(sheet.window!!.decorView, option)!!)
        tap(sheet.findViewById(R.id.positive_button))
    }

    // The titles (number and client) of the rows shown, top to bottom.
    private fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull { row ->
        texts(list.getChildAt(row)).firstOrNull { it.startsWith("#INV-") }
    }

    // A finger's tap at the middle of this view, delivered to the window, so a view that takes no taps lets it reach the row.
    private fun tick(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            idle()
        }
    }

    private fun invoice(number: String, date: String, client: String) {
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"$number","header":{},"content":{"doc_number":"$number","doc_date":"${date}T00:00:00","billing":{"name":"$client"},
            "items":[{"id":"a","name":"Work","qty":1,"unit_price":10000}]},
            "latest_calculation_results":{"total":10000,"total_payable":10000,"payments":{"amount_paid":0,"outstanding_balance":10000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
    }
}
