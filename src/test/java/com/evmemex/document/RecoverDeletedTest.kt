package com.evmemex.document

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.showsTitleWhole
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.DeletePayload
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.I2gDI
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.job.ListInvoiceSummariesJob
import com.evmemex.main.MainNavigation
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.concurrent.thread

/**
 * Three deleted invoices, kept by the server, are offered from the invoice list's banner on each visit; one is deleted for
 * good, the other two are kept again: the server holds them once more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.RecoverDeletedTest"], qualifiers = "w393dp")
class RecoverDeletedTest {

    @Test
    fun deletedInvoicesAreRecoveredFromTheList() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("recover@example.com")
        val nappy = I2gDI.koin.get<NappyService>()
        // Three invoices, deleted one after the other.
        val invoices = listOf("1" to "Acme", "2" to "Beta", "3" to "Cole").map { (n, name) ->
            nappy.createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
                """{"local_id":"i$n","header":{},"content":{"doc_number":"INV-000$n","billing":{"name":"$name"},
                "items":[{"id":"a","name":"Roof","qty":2,"unit_price":10000}]},"latest_calculation_results":{"total":20000}}""",
                Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity
                .also { nappy.deleteInvoice(it.serverId!!, DeletePayload(it.revisionId, "i$n")).execute() }
        }
        val company = server.companies.values.single()

        // Each visit opens the deleted list from the invoice list's banner, whose text reads on its dark background;
        // it shows every invoice kept aside.
        fun deletedList(main: MainActivity, vararg shown: String): List<View> {
            await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id
            val banner = await(main) { find(main.window.decorView, "Some invoices couldn't be synced. Tap to view them.") }
            assertTrue(ColorUtils.calculateContrast(banner.currentTextColor, ((banner.parent as View).background as ColorDrawable).color) >= 4.5)
            tap(banner)
            return shown.map { text -> await(main) { main.findViewById<View>(R.id.swipe_refresh)?.let { find(it, text) } } }
        }
        fun longPress(row: View) = generateSequence(row) { it.parent as? View }.first { it.isLongClickable }.performLongClick().also { idle() }
        fun bar(main: MainActivity) = await(main) { main.findViewById<Toolbar>(R.id.action_container)?.takeIf { it.isShown } }

        // The third, long pressed, is deleted: the server no longer holds it.
        val visit = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = visit.get()
        longPress(deletedList(first, "#INV-0001: Acme", "#INV-0002: Beta", "#INV-0003: Cole")[2])
        bar(first).menu.performIdentifierAction(R.id.menu_delete, 0)
        await(first) { company.entities["zombie_invoices"]!!.keys.takeIf { invoices[2].serverId !in it } }
        assertFalse(invoices[2].serverId in company.entities["invoices"].orEmpty())
        visit.pause().stop().destroy()

        // A later visit shows the other two and not the third; an invoice list sync after the deleted list's fetch leaves them.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = deletedList(main, "#INV-0001: Acme", "#INV-0002: Beta")
        thread { ListInvoiceSummariesJob().onRun() }.join()
        assertEquals(2, getDI().instance<InvoiceDao>().zombies().sync().result.size)
        assertNull(find(main.window.decorView, "#INV-0003: Cole"))
        // The first, long pressed, and the second, tapped, are kept: the server holds both once more.
        longPress(rows[0])
        tap(rows[1])
        val bar = bar(main)
        // The note row's link reads in words, and the bar shows the count whole.
        check(find(main.window.decorView, "Read more") != null && showsTitleWhole(bar)) { bar.title }
        bar.menu.performIdentifierAction(R.id.menu_keep, 0)
        await(main) { company.entities["invoices"]?.takeIf { it.keys.containsAll(invoices.take(2).map { it.serverId }) } }
    }
}
