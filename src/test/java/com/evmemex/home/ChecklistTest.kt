package com.evmemex.home

import android.view.ViewGroup
import android.widget.CheckBox
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Home's get-started checklist from the server's tasks: a sent invoice ticks its task off (saved on the server), the other stays left. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.ChecklistTest"])
class ChecklistTest {

    @Test
    fun theChecklistShowsWhatIsDoneAndWhatIsLeft() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("checklist@example.com")
        val tasks = server.companies.values.single().entities.getOrPut("tasks") { LinkedHashMap() }
        listOf("send_your_first_invoice" to "Send your first invoice", "add_business_name" to "Add your business name").forEachIndexed { i, (type, title) ->
            tasks[type] = JsonParser.parseString("""{"id":"$type","type":"$type","state":"incomplete","position":$i,
                "content":{"title":"$title","action_url":"i2g://navigate/home","complete_on_tap":false}}""").asJsonObject
        }
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson("""{"local_id":"c1","header":{},
            "content":{"doc_number":"INV-0001","billing":{"name":"Acme Roofing"}},"latest_calculation_results":{"total":10000,
            "payments":{"amount_paid":0,"outstanding_balance":10000}},"states":{"email":"sent","overall":"sent","date_sent":"2026-12-01T09:00:00Z"}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val checked = { title: String -> await(main) { find(main.window.decorView, title) }.let { row ->
            generateSequence(row.parent as ViewGroup) { it.parent as? ViewGroup }.firstNotNullOf { it.findViewById<CheckBox>(R.id.img_job_done) }.isChecked } }
        waitFor { checked("Send your first invoice") }
        assertEquals(false, checked("Add your business name"))
        // The next start sends the ticked task to the server.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { tasks["send_your_first_invoice"]!!["state"].asString == "completed" }
    }
}
