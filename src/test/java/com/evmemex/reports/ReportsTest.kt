package com.evmemex.reports

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** J64: the More tab's reports total the company's two invoices: invoiced, paid and outstanding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.reports.ReportsTest"])
class ReportsTest {

    @Test
    fun reportsTotalTheCompanysTwoInvoices() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("reports@example.com")
        val gson = I2gDI.koin.get<Gson>()
        val nappy = I2gDI.koin.get<NappyService>()
        listOf("INV-0001" to 10000, "INV-0002" to 5000).forEach { (number, total) ->
            nappy.createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"$number","header":{},"content":{"doc_number":"$number"},
                "latest_calculation_results":{"total":$total,"payments":{"amount_paid":${total / 4}}}}""", Invoice::class.java),
                EntityDependencies.Document(null, null, null, null, null))).execute()
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        tap(await(main) { find(main.window.decorView, "Reports") })
        await(main) { find(main.window.decorView, "2 invoices") }
        val texts = texts(main.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("150.00") } && texts.any { it.contains("37.50") } && texts.any { it.contains("112.50") })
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
