package com.evmemex.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.nodes
import com.evmemex.Screen.tap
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Home's get-started checklist from the server's tasks: a sent invoice ticks its task off (saved on the server), the other stays left;
 *  a task done by a tap is ticked off when tapped.
 *  Sending an invoice from Home asks for the business's required details: the typed address comes back to the form, which saves, and the
 *  invoice goes on to its email, sent to the client; the business's name ticks the last task off, and the congratulations shown are kept on the server. */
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
        listOf("send_your_first_invoice" to "Send your first invoice", "add_business_name" to "Add your business name", "explore_payments" to "Explore payments")
            .forEachIndexed { i, (type, title) ->
            tasks[type] = JsonParser.parseString("""{"id":"$type","type":"$type","state":"incomplete","position":$i,
                "content":{"title":"$title","action_url":"i2g://navigate/home","complete_on_tap":${type == "explore_payments"}}}""").asJsonObject
        }
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson("""{"local_id":"c1","header":{},
            "content":{"doc_number":"INV-0001","billing":{"name":"Acme Roofing"}},"latest_calculation_results":{"total":10000,
            "payments":{"amount_paid":0,"outstanding_balance":10000}},"states":{"email":"sent","overall":"sent","date_sent":"2026-12-01T09:00:00Z"}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson("""{"local_id":"c2","header":{},
            "content":{"doc_number":"INV-0002","billing":{"name":"Beta Bakery","email":"beta@example.com"}},"latest_calculation_results":{"total":5000,
            "payments":{"amount_paid":0,"outstanding_balance":5000}},"states":{"email":"unsent","overall":"unsent","due_date":"${LocalDate.now()}"}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val checked = { title: String -> await(main) { find(main.window.decorView, title) }.let { row ->
            generateSequence(row.parent as ViewGroup) { it.parent as? ViewGroup }.firstNotNullOf { it.findViewById<CheckBox>(R.id.img_job_done) }.isChecked } }
        waitFor { checked("Send your first invoice") }
        assertEquals(false, checked("Add your business name"))
        // A task done by a tap is ticked off when tapped.
        tap(await(main) { find(main.window.decorView, "Explore payments") }.let { title -> generateSequence<View>(title) { it.parent as? View }.first { it.hasOnClickListeners() } })
        waitFor { checked("Explore payments") }
        // The next start sends the ticked task to the server.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { listOf("send_your_first_invoice", "explore_payments").all { tasks[it]!!["state"].asString == "completed" } }
        await(next) { next.findViewById<RecyclerView>(R.id.list) }

        // Today's unsent invoice, sent from Home: the business's legal name, its name and its address are asked for first.
        val send = { next.findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
            tap(await(next) { next.findViewById<RecyclerView>(R.id.list).also { it.scrollBy(0, 100) }.let { find(it, "Beta Bakery") }?.let { row ->
            generateSequence(row.parent as ViewGroup) { it.parent as? ViewGroup }.firstNotNullOf { it.findViewById<View>(R.id.send_resend) } } }) }
        send()
        val fields = await(next) { nodes(next.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size >= 2 } }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Roofs Incorporated"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Roofs"))
        // The address field takes no typing: it opens the address page, where the address is typed; Back returns it.
        nodes(next.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null && it.config.getOrNull(SemanticsActions.OnClick) != null
            && it.config.getOrNull(SemanticsActions.SetText) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await(next) { next.findViewById<EditText>(R.id.edit_text)?.takeIf { it.isShown } }.setText("1 Main Street, Springfield")
        repeat(10) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        next.onBackPressed()
        await(next) { nodes(next.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "1 Main Street, Springfield" } }
        tap(next, "Save")
        val company = server.companies.values.single()
        waitFor { company.settings.getAsJsonObject("content").getAsJsonObject("company_info")?.getAsJsonObject("legal_info")
            ?.getAsJsonObject("address")?.get("text")?.asString == "1 Main Street, Springfield" }
        send()
        tap(await(next) { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { labelled(it.window!!.decorView, "Email") } })
        // The composer opens, addressed to the client.
        await(next) { nodes(next.window.decorView).firstOrNull { "beta@example.com" in Screen.texts(it) } }
        // Sent from there: the user is told, the page closes, and the server's invoice is sent to the client.
        tap(next, "Send email")
        val invoice = company.entities["invoices"]!!.entries.single { it.value.getAsJsonObject("content")["doc_number"].asString == "INV-0002" }
        waitFor { company.entities["document_events"]?.values?.any { it["document_id"].asString == invoice.key && it["event"].asString == "email" &&
            it.getAsJsonObject("payload").getAsJsonObject("delivery_options")["recipients"].toString() == "[\"beta@example.com\"]" } == true }
        assertEquals("sent", invoice.value.getAsJsonObject("states")["email"].asString)
        await(next) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Email Sent" } }
        // The business's name ticks the last task off: the congratulations show, and back on Home the app tells the server, whose task list
        // keeps it.
        waitFor { company.shownCongratulations }
    }

    // The view with this text in a sheet, shown or still opening.
    private fun labelled(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { labelled(view.getChildAt(it), text) }
        else -> null
    }
}
