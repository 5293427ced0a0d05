package com.evmemex.reports

import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
