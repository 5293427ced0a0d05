package com.evmemex.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.touch
import com.evmemex.Screen.type
import com.evmemex.Screen.views
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From More › Jobs a user creates a job for a client made from the form (a name of spaces is refused, and the name typed
 *  before the client is picked again from the chooser is the job's); the job's page opens under that client, with its tabs;
 *  a contact and then a note are added on it, the server holds the one job with both, and the job opened again from the list shows its note;
 *  a new invoice made from its Files tab and saved with the editor's Save (Back then leaves it with no question) shows on the job,
 *  and the server's job holds it;
 *  the client's earlier invoice, picked from the search that the Files tab's Select invoice opens, shows on the job beside it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.jobs.JobsTest"])
class JobsTest {

    @Test
    fun aJobIsCreatedForANewClientFromMore() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("jobs@example.com")
        // The client's earlier invoice, #0001, on the server before the app starts.
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson("""{"local_id":"i1","header":{},"content":{"doc_number":"0001","billing":{"name":"Carol Diaz"}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        generateSequence(await(main) { viewWithText(main.window.decorView, "Jobs") }) { it.parent as? View }.first { it.performClick() }
        await(main) { main.findViewById<View>(R.id.create_jobs) }.performClick()
        val name = { find(await(main) { main.findViewById<ViewGroup>(R.id.form_list)?.takeIf { it.childCount > 0 } }, EditText::class.java)!! }
        // A name of only spaces is refused: with the job's client created from the form, Next stays hidden.
        name().setText("   ")
        idle()
        generateSequence(await(main) { viewWithText(main.window.decorView, "Add client") }) { it.parent as? View }.first { it.performClick() }
        type(await(main) { main.findViewById<ViewGroup>(R.id.billing_name) }, "Carol Diaz")
        idle()
        toolbar(main.findViewById(R.id.billing_name)).menu.performIdentifierAction(R.id.menu_save, 0)
        val client = await(main) { viewWithText(main.window.decorView, "Carol Diaz")?.takeIf { main.findViewById<View>(R.id.billing_name)?.isShown != true } }
        repeat(5) { idle(); Thread.sleep(100) }
        check(main.findViewById<View>(R.id.next_button).visibility != View.VISIBLE)
        // The name typed before the client is picked again (from the chooser the client's row opens) is the one the job gets.
        name().setText("Kitchen refit")
        idle()
        generateSequence(client) { it.parent as? View }.first { it.performClick() }
        tap(await(main) { views(main.window.decorView).filterIsInstance<RecyclerView>().takeIf { main.findViewById<View>(R.id.form_list) == null }
            ?.firstNotNullOfOrNull { find(it, "Carol Diaz") } })
        // The button draws with Compose: a touch at its middle.
        touch(await(main) { main.findViewById<View>(R.id.next_button)?.takeIf { it.isShown } })
        // The job's page opens under its client.
        await(main) { main.findViewById<TextView>(R.id.client_name)?.takeIf { it.text.toString() == "Carol Diaz" } }
        await(main) { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 4 && it.selectedTabPosition == 0 } }
        // A contact from the Contacts tab's add button; the contact page closes onto the job's contacts.
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val page = tabs.parent.parent as ViewGroup
        tabs.getTabAt(2)!!.select()
        idle()
        // Its add button is tapped once the tab's loading dialog has gone, as a user's tap would be (so below).
        await(main) { page.findViewById<View>(R.id.fab).takeIf { ShadowDialog.getShownDialogs().none { d -> d.isShowing } } }.performClick()
        // The new contact's boxes show, each with its label.
        type(await(main) { main.findViewById<ViewGroup>(R.id.input_given_name)?.takeIf { it.isShown } }, "Dan")
        check(listOf(R.id.input_given_name, R.id.input_surname, R.id.input_email, R.id.input_mobile).map { id ->
            views(main.findViewById(id)).filterIsInstance<TextInputLayout>().single().takeIf { it.isShown }?.hint.toString() } ==
            listOf("First name", "Last name", "Email", "Phone"))
        type(main.findViewById(R.id.input_surname), "Lee")
        idle()
        toolbar(main.findViewById(R.id.input_given_name)).menu.performIdentifierAction(R.id.job_contact_save, 0)
        await(main) { viewWithText(main.window.decorView, "Dan Lee")?.takeIf { main.findViewById<View>(R.id.input_given_name) == null } }
        // Then a note on the Notes tab of the page's view made again on return, once the contact page has left the window and
        // that view is attached with its Contacts tab (a run that picked tabs earlier ended on Contacts with the note unsent).
        val tabsAgain = await(main) { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.isAttachedToWindow && it.selectedTabPosition == 2 } }
        tabsAgain.getTabAt(3)!!.select()
        await(main) { find((tabsAgain.parent.parent as View).findViewById(R.id.list), EditText::class.java)?.takeIf { ShadowDialog.getLatestDialog()?.isShowing != true } }.setText("Bring tiles")
        idle()
        tabsAgain.getTabAt(0)!!.select()
        // The server holds the job, once, with its note and contact.
        await(main) { server.companies.values.single().entities["jobs"]?.values?.singleOrNull()
            ?.takeIf { it["name"].asString == "Kitchen refit" && it["client_name"].asString == "Carol Diaz" }
            ?.takeIf { it["note"]?.asJsonObject?.get("content")?.asString == "Bring tiles" }
            ?.takeIf { it["contacts"].asJsonArray.singleOrNull()?.asJsonObject?.get("given_names")?.asString == "Dan" } }
        // Back (past the job's form, once the Files tab's loading has ended) on the list the job shows; opened again, its Notes tab holds the note.
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        main.onBackPressed()
        await(main) { main.findViewById<View>(R.id.form_list)?.takeIf { it.isShown } }
        main.onBackPressed()
        generateSequence(await(main) { viewWithText(main.window.decorView, "Kitchen refit")?.takeIf { it.isShown } }) { it.parent as? View }.first { it.performClick() }
        val again = await(main) { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.isShown && it.tabCount == 4 } }
        again.getTabAt(3)!!.select()
        await(main) { find((again.parent.parent as View).findViewById(R.id.list), EditText::class.java)?.takeIf { it.text.toString() == "Bring tiles" } }
        check(server.companies.values.single().entities["jobs"]!!.size == 1)
        // Files › add › Add invoice › New invoice: the editor opens for the job's client; its Save reads "Saved" past the fields'
        // 200 ms pause, and Back leaves it with no question about unsaved changes.
        again.getTabAt(0)!!.select()
        val files = again.parent.parent as View
        await(main) { files.findViewById<View>(R.id.fab).takeIf { ShadowDialog.getShownDialogs().none { d -> d.isShowing } } }.performClick()
        // Each choice once the menu shows it (the invoice choices come after the first tap).
        await(main) { files.findViewById<TextView>(R.id.second_selection)?.takeIf { it.isShown && it.text.toString() == "Add invoice" } }.performClick()
        await(main) { files.findViewById<TextView>(R.id.first_selection)?.takeIf { it.isShown && it.text.toString() == "New invoice" } }.performClick()
        await(main) { viewWithText(main.window.decorView, "Add item") }
        toolbar(main.findViewById(R.id.elements_list)).menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { toolbar(main.findViewById(R.id.elements_list)).menu.findItem(R.id.menu_save).takeIf { it.title == "Saved" } }
        repeat(5) { idle(); Thread.sleep(100) }
        main.onBackPressed()
        idle()
        check(ShadowDialog.getShownDialogs().none { it is AlertDialog && it.isShowing })
        // Back on the job, its Files tab shows the invoice with no loading dialog left over it.
        await(main) { main.findViewById<TabLayout>(R.id.tab_layout)?.let { viewWithText(it.parent.parent as View, "Invoice #0002") }
            ?.takeIf { ShadowDialog.getShownDialogs().none { d -> d.isShowing } } }
        await(main) { server.companies.values.single().entities["jobs"]!!.values.single()["invoices"].asJsonArray.singleOrNull()
            ?.takeIf { it.asJsonObject["document_number"].asString == "0002" } }
        // Files › add › Add invoice › Select invoice: the search for the client lists #0001 with no offline or no-result state;
        // picked, it joins #0002 on the job's Files tab.
        val filesAgain = main.findViewById<TabLayout>(R.id.tab_layout).parent.parent as View
        await(main) { filesAgain.findViewById<View>(R.id.fab).takeIf { ShadowDialog.getShownDialogs().none { d -> d.isShowing } } }.performClick()
        await(main) { filesAgain.findViewById<TextView>(R.id.second_selection)?.takeIf { it.isShown && it.text.toString() == "Add invoice" } }.performClick()
        await(main) { filesAgain.findViewById<TextView>(R.id.second_selection)?.takeIf { it.isShown && it.text.toString() == "Select invoice" } }.performClick()
        val row = await(main) { main.findViewById<View>(R.id.recycler_view)?.let { viewWithText(it, "#0001: Carol Diaz") } }
        check(!main.findViewById<View>(R.id.empty_state_header_no_result).isShown && viewWithText(main.window.decorView, "You're offline")?.isShown != true)
        generateSequence(row) { it.parent as? View }.first { it.performClick() }
        await(main) { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.isShown }?.let { tabs -> (tabs.parent.parent as View)
            .takeIf { viewWithText(it, "Invoice #0001")?.isShown == true && viewWithText(it, "Invoice #0002")?.isShown == true } } }
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = type.takeIf { it.isInstance(view) }?.cast(view)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun viewWithText(view: View, text: String): View? = (view as? TextView)?.takeIf { it.text.toString() == text }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewWithText(group.getChildAt(it), text) } }
}
