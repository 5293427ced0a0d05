/*
 * Runs one end-to-end scenario against the in-memory local server. It adds legal details to the
 * signed-in company's settings, creates an invoice through the app's own network service, and
 * opens that invoice in MainActivity by deep link. It then goes through the Send button twice:
 * first to the system share sheet, where it checks the chooser's text, and then to the email page,
 * where it sends. The server's company maps are written before the activity starts and read after
 * sending. The test therefore depends on the server, the install and the sign-in coming before the
 * service call.
 */
package com.evmemex.document

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.tapButton
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowDialog

/** From an invoice's actions it is shared (the chooser gets its message with the client's link), then emailed to its
 *  client from the email page; the server records the send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.SendTest"])
class SendTest {

    /**
     * Each wait goes through await, which keeps polling its block while the block yields null, so
     * every step waits for the screen rather than assuming it is ready.
     */
    @Test
    fun anInvoiceIsSharedAndEmailed() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("send@example.com")
        // single() throws unless the server holds exactly one company, so this relies on sign-in
        // leaving just one.
        val company = server.companies.values.single()
        // The company's legal details, which sending asks for.
        company.settings.getAsJsonObject("content").add("company_info", JsonParser.parseString(
            """{"name":"Roofs Inc","legal_info":{"legal_name":"Roofs Inc","address":{"text":"1 Main St, Springfield","vendor_id":"manual"}}}"""))
        // Made as the app makes one, so the server holds it whole.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(Invoice.newInstance {
            content.docNumber = "INV-0001"
            content.billing.name = "Acme Ltd"
            content.billing.email = "acme@example.com"
            // One item of quantity 2.0 at unitPrice 10000 gives a line of 2 × 10000 = 20000 in the
            // item's units.
            content.items.add(Document.Content.Item.newInstance { name = "Roof"; quantity = 2.0; unitPrice = 10000 }
                as MutableDocument.MutableContent.MutableItem)
        }, EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        // The navigation view marks the main screen as built, and the deep link is only sent after
        // that.
        await(main) { main.findViewById<View>(R.id.navigation) }
        // The system's share sheet, as on a device.
        Shadows.shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "com.android.internal.app.ChooserActivity" }
        })
        // newIntent hands the deep link to the running activity; the id is the server id returned
        // by createInvoice.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))

        // The button is taken only once it is shown and laid out (height > 0), so the tap lands on
        // a real, visible view.
        tapButton(await(main) { main.findViewById<ViewGroup>(R.id.send_button)?.takeIf { it.isShown && it.height > 0 } })
        tap(await(main) { dialog("More options") })
        // nextStartedActivity pops started intents one at a time, and takeIf skips any that are
        // not the chooser.
        val chooser = await(main) { Shadows.shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // must carry the portal path with this invoice's id.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getCharSequenceExtra(Intent.EXTRA_TEXT)!!.contains("portal/$invoice"))

        tapButton(await(main) { main.findViewById<ViewGroup>(R.id.send_button)?.takeIf { it.isShown && it.height > 0 } })
        tap(await(main) { dialog("Email") })
        // The recipients field must be prefilled with the billing email given to the invoice.
        val recipients = await(main) { main.findViewById<TextView>(R.id.recipients_input)?.takeIf { it.text.toString() == "acme@example.com" } }
        // Each field shows its name.
        listOf(R.string.client_statement_edit_to_field, R.string.email_composer_cc_label, R.string.email_composer_bcc_label,
            R.string.email_composer_subject_label).forEach { await<TextView>(main) { find(main.window.decorView, main.getString(it)) } }
        // Triggers the send menu item by its id instead of tapping a view.
        toolbar(recipients).menu.performIdentifierAction(R.id.send, 0)
        // singleOrNull stays null while zero or several email events match, so the wait ends on
        // exactly one for this invoice.
        await(main) { company.entities["document_events"]?.values?.singleOrNull { it["document_id"].asString == invoice && it["event"].asString == "email" } }
        assertTrue(company.entities["invoices"]!![invoice]!!.getAsJsonObject("states")["email"].asString == "sent")
    }


    // The view with this text in a shown dialog (a sheet or a confirmation).
    private fun dialog(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { shown -> shown.window?.decorView?.let { find(it, text) } }
}
