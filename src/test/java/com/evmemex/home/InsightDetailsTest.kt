package com.evmemex.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The overdue insight card on Home opens its details with the overdue invoices' count and total. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.InsightDetailsTest"])
class InsightDetailsTest {

    private fun startWithTwoInvoices(email: String): MainActivity {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn(email)
        val gson = I2gDI.koin.get<Gson>()
        listOf("INV-0001" to "Acme Roofing", "INV-0002" to "Beta Bakery").forEachIndexed { i, (number, client) ->
            I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"i$i","header":{},
                "content":{"doc_number":"$number","billing":{"name":"$client"}},"latest_calculation_results":{"total":${(i + 1) * 10000},
                "payments":{"amount_paid":0,"outstanding_balance":${(i + 1) * 10000}}},"states":{"email":"unsent","overall":"unsent",
                "due_date":"2020-01-0${i + 1}"}}""", Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun anInsightCardOpensItsDetails() {
        val main = startWithTwoInvoices("insights@example.com")
        // The overdue figure's card, among the insight rows.
        await(main) { shown(main.window.decorView, R.id.alert_insights_card) }.performClick()
        await(main) { Shadows.shadowOf(main).peekNextStartedActivity() }
        val sheet: Activity = Robolectric.buildActivity(BottomSheetActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        // The overdue summary: both invoices and their $100 and $200.
        await(sheet) { texts(sheet.window.decorView).takeIf { "Overdue (2)" in it && "$300.00" in it } }
    }

    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
