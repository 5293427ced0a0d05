package com.evmemex.client

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Rect
import android.net.Uri
import android.provider.BaseColumns
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.type
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** From the Clients tab a user adds two clients (an empty name is refused first; the second is imported from the phone's
 *  contacts, which fills the form; the first's email is typed on the small screen's scrolled form), edits one and deletes the other;
 *  the list follows, and the server holds the new clients, the email and the edit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.client.ClientsTest"])
class ClientsTest {

    @Test
    fun clientsAreAddedEditedAndDeletedFromTheClientsTab() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("clients@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.CLIENTS.id

        // An empty name is refused: the editor stays open.
        await(main) { main.findViewById<View>(R.id.clients_empty_state)?.takeIf { it.isShown } }
        main.findViewById<View>(R.id.create).performClick()
        save(main)
        await(main) { main.findViewById<View>(R.id.billing_name) }
        // On this small screen the form scrolls to its email row, which takes the address.
        val email = await(main) { main.findViewById<View>(R.id.emails)?.let { find(it, EditText::class.java) } }
        // Each box names itself: the name field by its label, the email field by its hint.
        check(find(main.findViewById(R.id.billing_name), TextInputLayout::class.java)?.hint?.toString() == "Name" && email.hint?.toString() == "Email")
        email.requestFocus()
        idle()
        check(email.getGlobalVisibleRect(Rect()))
        email.setText("acme@example.com")
        repeat(5) { idle(); Thread.sleep(100) }
        save(main, "Acme Ltd", "555 0101")
        await(main) { main.findViewById<View>(R.id.create).takeIf { main.findViewById<View>(R.id.billing_name) == null } }.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        tap(await(main) { find(main.window.decorView, "Import from contacts") })
        // The phone's contact picker opens over the app (which pauses) and hands back the picked contact.
        val pick = await(main) { shadowOf(main).nextStartedActivityForResult }
        activity.pause()
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)))
        activity.resume()
        await(main) { main.findViewById<View>(R.id.billing_name)?.takeIf { "Beta Inc" in texts(it) && texts(main.findViewById(R.id.mobile)).any { "0202" in it } } }
        save(main)
        await(main) { rowTexts(main).takeIf { it.containsAll(listOf("Acme Ltd", "Beta Inc")) } }

        // Edit the first one from its profile.
        await(main) { row(main, "Acme Ltd") }.performClick()
        await(main) { main.findViewById<View>(R.id.outstanding_balance_label)?.let { toolbar(it).menu.findItem(R.id.menu_edit) } }
        toolbar(main.findViewById(R.id.outstanding_balance_label)).menu.performIdentifierAction(R.id.menu_edit, 0)
        await(main) { main.findViewById<View>(R.id.billing_name)?.takeIf { "Acme Ltd" in texts(it) } }
        save(main, "Acme Group", null)
        await(main) { texts(main.window.decorView).takeIf { main.findViewById<View>(R.id.billing_name) == null && "Acme Group" in it } }
        main.onBackPressed()
        await(main) { rowTexts(main).takeIf { "Acme Group" in it } }

        // Delete the other one from its profile.
        await(main) { row(main, "Beta Inc") }.performClick()
        await(main) { main.findViewById<View>(R.id.outstanding_balance_label)?.let { toolbar(it).menu.findItem(R.id.menu_delete) } }
        toolbar(main.findViewById(R.id.outstanding_balance_label)).menu.performIdentifierAction(R.id.menu_delete, 0)
        await(main) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { dialog -> viewWithText(dialog, "Delete") } }.performClick()
        await(main) { rowTexts(main).takeIf { "Beta Inc" !in it && "Acme Group" in it } }

        // The server holds the edit and no longer the deleted client.
        await(main) { server.companies.values.single().entities["clients"]?.values?.map { it["content"].asJsonObject["billing_name"].asString }
            ?.takeIf { "Acme Group" in it && "Acme Ltd" !in it && "Beta Inc" !in it } }
        await(main) { server.companies.values.single().entities["clients"]!!.values.singleOrNull { "acme@example.com" in it.toString() }
            ?.takeIf { it["content"].asJsonObject["billing_name"].asString == "Acme Group" } }
    }

    /** The phone's contacts, as the picker's uri and the app's contact queries read them: one, Beta Inc, with an email and a number. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection).apply {
            val text = when (uri.lastPathSegment) { "emails" -> "beta@example.com"; "phones" -> "555 0202"; "data" -> return@apply; else -> "Beta Inc" }
            addRow(projection!!.map { if (it == BaseColumns._ID) 7L else if (it == ContactsContract.Data.DATA2) 1 else text })
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun save(main: MainActivity, name: String? = null, phone: String? = null) {
        name?.let { type(await(main) { main.findViewById<ViewGroup>(R.id.billing_name) }, it) }
        phone?.let { type(main.findViewById(R.id.phone), it) }
        idle()
        toolbar(main.findViewById(R.id.billing_name)).menu.performIdentifierAction(R.id.menu_save, 0)
        idle()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = type.takeIf { it.isInstance(view) }?.cast(view)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun rowTexts(main: MainActivity): List<String> = main.findViewById<RecyclerView>(R.id.list)?.let { list ->
        (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }.orEmpty()

    private fun row(main: MainActivity, text: String): View? = main.findViewById<RecyclerView>(R.id.list)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    private fun viewWithText(view: View, text: String): View? = (view as? TextView)?.takeIf { it.text.toString() == text }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewWithText(group.getChildAt(it), text) } }
}
