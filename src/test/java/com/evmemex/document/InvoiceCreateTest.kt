package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.elements
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.row
import com.evmemex.Screen.tap
import com.evmemex.Screen.tapBottomEnd
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.touch
import com.evmemex.Screen.type
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From the empty list's "+" a user makes an invoice: picks a client, adds two items (one first refused without a
 *  description), one taxed with the company's tax, sees the total the app's script computed and saves; the server holds
 *  it, numbered, with its items, the tax and that total. Opened again from its link and edited, the server's copy changes.
 *  PayPal, on for the company, asks before it turns off: Cancel keeps it on, "Turn off payments for this invoice" turns it off
 *  for the invoice alone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen shows the editor's comments field, which takes the focus when the editor turns saved.
@Config(instrumentedPackages = ["com.evmemex.document.InvoiceCreateTest"], qualifiers = "w411dp-h1600dp")
class InvoiceCreateTest {

    @Test
    fun anInvoiceWithAClientItemsAndATaxIsTotalledAndSaved() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("invoices@example.com")
        val company = server.companies.values.single()
        // The company's tax and its two clients.
        company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").add("taxes", JsonParser.parseString(
            """[{"id":"vat","name":"VAT","inclusive":false,"auto_apply":false,"reverse_charge":false,"rates":[{"value":10.0,"is_default":true}],"accumulative_of":[]}]"""))
        // Its linked PayPal account, on.
        val payments = company.settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments").apply {
            addProperty("paypal_ec_status", "completed"); addProperty("paypal_ec_enabled", true); addProperty("paypal_ec_email", "invoices@example.com")
        }
        listOf("c1" to "Acme Ltd", "c2" to "Beta Co").forEach { (id, name) ->
            company.entities.getOrPut("clients") { LinkedHashMap() }[id] = JsonParser.parseString(
                """{"id":"$id","header":{},"content":{"billing_name":"$name","email":"$id@example.com","mobile":"021 555 0101","phone":"09 555 0202"},"totals":[]}""").asJsonObject
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id
        tapBottomEnd(await(main) { main.findViewById<View>(R.id.compose_empty_state)?.takeIf { it.isShown && it.height > 0 } })
        await(main) { main.takeIf { "Invoice #0001" in texts(it.window.decorView) } }

        tap(await(main) { row(main, "Add client") })
        tap(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { find(it, "Acme Ltd") } })
        // Its Bill to page opens with the client's name, mobile and phone, and Back leaves it without asking for a name. With the
        // mobile changed, Back asks whether the client is updated too; OK updates it.
        tap(await(main) { row(main, "Acme Ltd") })
        await(main) { main.takeIf { listOf(R.id.billing_name to "Acme Ltd", R.id.mobile to "021 555 0101", R.id.phone to "09 555 0202")
            .all { (id, text) -> it.findViewById<View>(id)?.let { box -> views(box).filterIsInstance<EditText>().first().text.toString() } == text } } }
        type(main.findViewById(R.id.mobile), "021 555 0199")
        main.onBackPressed()
        val question = await(main) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }.window!!.decorView
        assert("Update the client too?" in texts(question) && texts(question).any { "updates the client Acme Ltd" in it })
        tap(find(question, "OK")!!)
        await(main) { company.entities["clients"]!!["c1"]!!.takeIf { it["content"].asJsonObject["mobile"].asString == "021 555 0199" } }
        await(main) { main.takeIf { it.findViewById<View>(R.id.billing_name) == null && "This field is required" !in texts(it.window.decorView) } }
        await(main) { row(main, "Acme Ltd") }
        // The payment methods each show their name.
        await(main) { elements(main)?.also { it.scrollToPosition(it.adapter!!.itemCount - 1) }?.let { row(main, "PayPal") } }
        // Asked before PayPal turns off, Cancel keeps it on.
        payPal(main, "Cancel", true)
        elements(main)!!.scrollToPosition(0)

        // An item without a description is refused: its page stays open.
        item(main, "", "2", "120")
        item(main, "Logo design", null, null)
        item(main, "Hosting", "1", "15", taxed = true)
        // 2 x 120, and 15 with 10% VAT.
        await(main) { main.takeIf { "$256.50" in texts(it.window.decorView) } }
        // The due date row shows the invoice's terms beside its date.
        await(main) { row(main, "30 days")?.takeIf { texts(it).filter { t -> t.isNotEmpty() }.size == 2 } }
        elements(main)!!.scrollToPosition(0)

        toolbar(main.findViewById(R.id.elements_list)).menu.performIdentifierAction(R.id.menu_save, 0)
        val saved = await(main) { company.entities["invoices"]?.values?.singleOrNull()?.takeIf {
            it["latest_calculation_results"].asJsonObject["total"].asLong == 25650L && it["content"].asJsonObject["items"].asJsonArray.size() == 2 } }
        assert(saved["content"].asJsonObject["billing"].asJsonObject["name"].asString == "Acme Ltd" && saved["id"].asString.isNotEmpty())
        assert(saved["content"].asJsonObject["taxes"].asJsonArray.single().asJsonObject["id"].asString == "vat")
        assert(saved["content"].asJsonObject["settings"]?.asJsonObject?.get("paypal_ec_disabled")?.asBoolean != true)
        // Once the editor holds the saved copy (its save label reads Saved, still past the fields' 200 ms pause), Back leaves it
        // with no question about unsaved changes.
        savedAndIdle(main)
        main.onBackPressed()
        await(main) { main.takeIf { elements(it) == null } }
        assert(ShadowDialog.getShownDialogs().none { it.isShowing })

        // Edited from its actions page: the hosting is now 3 x 15, still taxed.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=${saved["id"].asString}")))
        toolbar(await(main) { find(main.window.decorView, "Print") })
            .menu.performIdentifierAction(R.id.menu_edit, 0)
        // The editor opens the saved invoice read-only; its own Edit starts editing.
        toolbar(await(main) { elements(main) }).menu.performIdentifierAction(R.id.menu_edit, 0)
        repeat(10) { idle(); Thread.sleep(100) }
        tap(await(main) { row(main, "Hosting") })
        // Once the item's page shows the item, its quantity is changed.
        await(main) { main.findViewById<ViewGroup>(R.id.input_description)?.let { views(it).filterIsInstance<EditText>().first() }
            ?.takeIf { it.text.toString() == "Hosting" } }
        item(main, "Hosting", "3", null, open = false)
        repeat(20) { idle(); Thread.sleep(100) }
        // This time PayPal is turned off for this invoice: the company's PayPal stays on.
        payPal(main, "Turn off payments for this invoice", false)
        toolbar(main.findViewById(R.id.elements_list)).menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { company.entities["invoices"]!![saved["id"].asString]!!.takeIf {
            it["content"].asJsonObject["items"].asJsonArray.any { item -> item.asJsonObject["qty"].asDouble == 3.0 } &&
                it["content"].asJsonObject["settings"]?.asJsonObject?.get("paypal_ec_disabled")?.asBoolean == true } }
        assert(payments["paypal_ec_enabled"].asBoolean)
        // Saved again, it stays so; a further edit of its comments, unsaved, makes Back ask.
        savedAndIdle(main)
        toolbar(main.findViewById(R.id.elements_list)).menu.performIdentifierAction(R.id.menu_edit, 0)
        await(main) { row(main, "Comments") }.findViewById<EditText>(R.id.edit_text).apply { requestFocus() }.setText("Gate code 1234")
        repeat(5) { idle(); Thread.sleep(100) }
        main.onBackPressed()
        await(main) { ShadowDialog.getShownDialogs().singleOrNull { it.isShowing } }
    }

    // Touches the switch of the shown PayPal row (turned on first where the invoice has it off), and taps in the question that follows
    // the button with this word; the switch then reads as checked or not.
    private fun payPal(main: MainActivity, button: String, checked: Boolean) {
        if (!await(main) { payPalSwitch(main) }.isChecked) {
            touch(payPalSwitch(main)!!)
            await(main) { payPalSwitch(main)?.takeIf { it.isChecked } }
            repeat(5) { idle(); Thread.sleep(100) }
        }
        touch(payPalSwitch(main)!!)
        tap(await(main) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { find(it.window!!.decorView, button) } })
        await(main) { main.takeIf { ShadowDialog.getShownDialogs().none { it.isShowing } } }
        repeat(5) { idle(); Thread.sleep(100) }
        await(main) { payPalSwitch(main)?.takeIf { it.isChecked == checked } }
    }

    // The switch of the editor's PayPal row (the payments section above it holds PayPal's name too), once the list shows it.
    private fun payPalSwitch(main: MainActivity): CompoundButton? = elements(main)?.let { list ->
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<View>(R.id.payment_method_toggle) != null && "PayPal" in texts(it) } }
        ?.let { views(it).filterIsInstance<CompoundButton>().singleOrNull() }

    // The editor's save label reads Saved and still does once its fields' 200 ms pause has passed.
    private fun savedAndIdle(main: MainActivity) {
        await(main) { toolbar(main.findViewById(R.id.elements_list)).menu.findItem(R.id.menu_save).takeIf { it.title == "Saved" } }
        repeat(5) { idle(); Thread.sleep(100) }
        assert(toolbar(main.findViewById(R.id.elements_list)).menu.findItem(R.id.menu_save).title == "Saved")
    }

    // Adds an item from the editor's "Add item" row (or, without a quantity, completes the one still open; or edits the one
    // opened), optionally taxed, and saves it.
    private fun item(main: MainActivity, description: String, quantity: String?, price: String?, taxed: Boolean = false, open: Boolean = quantity != null) {
        if (open) tap(await(main) { row(main, "Add item") })
        val field = await(main) { main.findViewById<ViewGroup>(R.id.input_description)?.takeIf { it.isShown } }
        // First the company's tax, under more options, at its one rate (the spinner lists the rates, then none).
        if (taxed) {
            tap(main.findViewById(R.id.more_options))
            await(main) { main.findViewById<RecyclerView>(R.id.input_taxes)?.takeIf { it.childCount > 0 }?.getChildAt(0)
                ?.findViewById<Spinner>(R.id.spinner) }.setSelection(0)
            await(main) { main.takeIf { "10%" in texts(it.window.decorView) } }
            repeat(10) { idle(); Thread.sleep(100) }
        }
        type(field, description)
        quantity?.let { type(main.findViewById<ViewGroup>(R.id.input_quantity_price).findViewById(R.id.input_quantity), it) }
        price?.let { type(main.findViewById<ViewGroup>(R.id.input_quantity_price).findViewById(R.id.input_price), "$$it") }
        // The page reads the fields after a short pause in typing.
        repeat(5) { idle(); Thread.sleep(100) }
        toolbar(main.findViewById(R.id.input_description)).menu.performIdentifierAction(R.id.menu_save, 0)
        if (description.isEmpty()) {
            repeat(10) { idle(); Thread.sleep(100) }
            main.findViewById<View>(R.id.input_description)!!
        } else await(main) { main.takeIf { it.findViewById<View>(R.id.input_description) == null } }
    }
}
