/*
 * Records two partial payments on a $380.00 invoice through the app's record-transaction page,
 * then checks the screens and the local server's store. The invoice is created through the app's
 * network service. Each payment opens the page by deep link, types the amount and method,
 * optionally asks for a receipt and its preview, saves from the toolbar, and waits for the page to
 * leave the window before the next one starts. 38000 − 12000 − 8000 = 18000, so the balance due
 * shows 180.00. The history list must show both amounts, and the server must hold both
 * transactions in order along with the two receipt events.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.idle
import com.evmemex.Screen.texts
import com.evmemex.Screen.touch
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Two partial payments (cash, then check) recorded on a $380.00 invoice: the server keeps both, the balance due falls, the history
 *  lists both, and the check's receipt reaches the client, its preview the user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.RecordPaymentTest"])
class RecordPaymentTest {

    @Test
    fun twoPartialPaymentsLowerTheBalanceDue() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("paid@example.com")
        // The items sum to 2 × 10000 + 18000 = 38000, and nothing is paid yet.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"i1","header":{},"content":{"doc_number":"INV-0001","billing":{"name":"Acme","email":"acme@example.com"},"items":[
            {"id":"a","name":"Roof","qty":2,"unit_price":10000},{"id":"b","name":"Gutter","qty":1,"unit_price":18000}]},
            "latest_calculation_results":{"total":38000,"payments":{"amount_paid":0,"outstanding_balance":38000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        await(activity.get()) { activity.get().findViewById<View>(R.id.navigation) }
        pay(activity, invoice, "120", "Cash")
        pay(activity, invoice, "80", "Check", receipt = true)
        open(activity, invoice)
        // Reopens the record page only to read its total label, which must show the remaining
        // 180.00. text() gives an empty string while the view is missing, so await keeps polling.
        await(activity.get()) { text(activity.get().findViewById(R.id.total_label)).takeIf { it.contains("180.00") } }
        // The invoice's payment history, from its actions, lists both.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity.get()) { activity.get().findViewById<View>(R.id.history)?.takeIf { it.isShown } }.performClick()
        await(activity.get()) { activity.get().findViewById<View>(R.id.list)?.let { texts(it) }?.takeIf { list -> list.any { "120.00" in it } && list.any { "80.00" in it } } }

        val stored = server.companies.values.single().entities["invoices"]!![invoice]!!
        val transactions = stored.getAsJsonObject("payments").getAsJsonArray("transactions").map { it.asJsonObject }
        // The amounts are typed in whole dollars and stored in cents: "120" becomes 12000 and "80"
        // becomes 8000. The list order must match the order the payments were saved in.
        assertEquals(listOf(12000L to "Cash", 8000L to "Check"), transactions.map { it["amount"].asLong to it["method_detail"].asString })
        assertEquals(18000L, stored.getAsJsonObject("latest_calculation_results").getAsJsonObject("payments")["outstanding_balance"].asLong)
        // The check's receipt went out to the client's address, and its preview to the user's.
        await(activity.get()) { server.companies.values.single().entities["document_events"]?.values?.map { it["event"].asString to
            it.getAsJsonObject("payload").getAsJsonObject("delivery_options")["recipients"].asJsonArray.single().asString }
            ?.takeIf { it.toSet() == setOf("receipt_preview" to "paid@example.com", "receipt" to "acme@example.com") } }
    }

    /**
     * Returns the amount field's view once it is attached. pay() later uses its detachment to tell
     * that the page has closed.
     */
    private fun open(activity: ActivityController<MainActivity>, invoice: String): View {
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_record_transaction?id=$invoice")))
        return await(activity.get()) { activity.get().findViewById<View>(R.id.amount)?.takeIf { it.isAttachedToWindow } }
    }

    private fun pay(activity: ActivityController<MainActivity>, invoice: String, amount: String, method: String, receipt: Boolean = false) {
        val page = open(activity, invoice)
        // findViewById also searches the view itself, so this finds the edit_text inside the
        // amount field.
        type(page.findViewById(R.id.edit_text), amount)
        type(activity.get().findViewById<View>(R.id.method).findViewById(R.id.edit_text), method)
        // "Send receipt to client" turned on, and its preview asked for.
        if (receipt) listOf(R.id.receipt_toggle, R.id.preview_receipt).forEach { touch(activity.get().findViewById(it)) }
        // Saves through the menu item's action rather than a touch on the toolbar.
        activity.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.miAdd, 0)
        // takeIf returns the page only once it is detached, so await ends when the save has closed
        // it.
        await(activity.get()) { page.takeIf { !it.isAttachedToWindow } }
    }

    private fun type(field: EditText, text: String) {
        field.requestFocus()
        // Selecting all first makes the committed text replace whatever the field already holds. A
        // cursor position of 1 puts the cursor after the new text.
        field.selectAll()
        field.onCreateInputConnection(EditorInfo()).commitText(text, 1)
        // A user's next tap comes after the field's debounce.
        repeat(10) { idle(); Thread.sleep(100) }
    }

    /**
     * Returns an empty string for a null view or one that is not a TextView.
     */
    private fun text(view: View?) = (view as? TextView)?.text?.toString().orEmpty()
}
