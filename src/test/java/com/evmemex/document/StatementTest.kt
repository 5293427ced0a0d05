package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveCreditMemoRequest
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import com.squareup.duktape.Duktape
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate

/** A client's statement, made from the client's profile, lists that client's invoices and no other client's, with what the client
 *  owed before its period, its credit memos and its balance; its preview shows what each invoice owes in its ageing bucket. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.StatementTest"], shadows = [PreviewTest.LoadingWebView::class])
class StatementTest {

    @Test
    fun aClientsStatementListsItsInvoices() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("statement@example.com")
        val acme = client("Acme")
        invoice("INV-0001", acme, "Acme", 20000)
        invoice("INV-0002", client("Beta"), "Beta", 15000)
        invoice("INV-0003", acme, "Acme", 5000)
        // Before the statement's three months, still owed: its opening balance; in them, a credit memo and an invoice 40 days overdue.
        invoice("INV-0004", acme, "Acme", 7000, LocalDate.now().minusMonths(5))
        invoice("INV-0005", acme, "Acme", 4000, LocalDate.now().minusDays(50), LocalDate.now().minusDays(40))
        I2gDI.koin.get<NappyService>().createCreditMemo(SaveCreditMemoRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"CM-0001","header":{},"content":{"doc_number":"CM-0001","doc_date":"${LocalDate.now()}T00:00:00",
            "billing":{"name":"Acme","reference":{"id":"$acme","type":"client"}},"items":[{"id":"a","name":"Refund","qty":1,"unit_price":3000}]},
            "latest_calculation_results":{"total":3000}}""", CreditMemo::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }

        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/client_view?id=$acme")))
        tap(await(main) { main.findViewById<View>(R.id.create_statement)?.takeIf { it.isAttachedToWindow } })
        val shown = await(main) { texts(main.window.decorView).takeIf { texts -> texts.any { "INV-0001" in it } && texts.any { "INV-0003" in it } } }
        assertFalse(shown.any { "INV-0002" in it })
        // Each label is shown with its figure beside it on one line, the page scrolled down as far as a user needs.
        val list = main.findViewById<RecyclerView>(R.id.elements_list)
        val rows = mutableSetOf<Pair<String, String>>()
        await(main) { rows += views(main.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.zipWithNext()
                .filter { (label, figure) -> onOneLine(label, figure) }.map { (label, figure) -> "${label.text}" to "${figure.text}" }
            list.scrollBy(0, list.height / 2)
            rows.takeIf { it.containsAll(listOf("Opening balance" to "$70.00", "Statement total" to "$290.00", "Credited" to "$30.00", "Balance due" to "$330.00")) } }

        // The page's Preview hands the statement to the renderer. Robolectric's WebView runs no script, so the renderer's page
        // (api.js) is drawn here by the app's script engine from the script handed to the WebView: each bucket's heading above its sum.
        tap(await(main) { find(main.window.decorView, "Preview") })
        val script = await(main) { PreviewTest.scripts.lastOrNull { "renderStatement" in it } }
        val html = Duktape.create().use { it.evaluate(main.assets.open("renderer/api.js").reader().readText()); it.evaluate(script) as String }
        val (heads, sums) = Regex("<tr>(.*?)</tr>").findAll(html).map { row -> Regex("<t[hd][^>]*>(.*?)</t[hd]>").findAll(row.value).map { it.groupValues[1] }.toList() }
            .zipWithNext().first { "31-60 days" in it.first }
        assertTrue(listOf("Current" to "USD 250.00", "31-60 days" to "USD 40.00", "91+ days" to "USD 70.00").all { it in heads.zip(sums) })
    }

    // The two views share a line: each one's middle lies within the other's height.
    private fun onOneLine(a: View, b: View): Boolean {
        val (at, bt) = listOf(a, b).map { IntArray(2).also { xy -> it.getLocationOnScreen(xy) }[1] }
        return at + a.height / 2 in bt until bt + b.height && bt + b.height / 2 in at until at + a.height
    }

    private fun client(name: String): String = I2gDI.koin.get<NappyService>().createClient(I2gDI.koin.get<Gson>().fromJson(
        """{"local_id":"$name","header":{},"content":{"billing_name":"$name"},"totals":[]}""", Client::class.java)).execute().body()!!.entity.serverId!!

    private fun invoice(number: String, client: String, name: String, total: Long, date: LocalDate = LocalDate.now(), due: LocalDate = date) {
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"$number","header":{},"states":{"due_date":"${due}T00:00:00"},"content":{"doc_number":"$number","doc_date":"${date}T00:00:00",
            "billing":{"name":"$name","reference":{"id":"$client","type":"client"}},"items":[{"id":"a","name":"Work","qty":1,"unit_price":$total}]},
            "latest_calculation_results":{"total":$total,"payments":{"amount_paid":0,"outstanding_balance":$total}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
    }
}
