/*
 * Drives MainActivity under Robolectric against LocalServer with a signed-in account: it creates a
 * client from the Clients tab, opens its profile, makes an invoice from the profile's create menu,
 * saves it on leaving, and checks the client list. Screen's helpers poll with await and search the
 * view tree by text; popupList and field are local depth-first searches for a popup's ListView and
 * a form's EditText.
 */
package com.evmemex.client

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** A client's profile shows its details, and the invoice made from it among its documents; back on the list, the client
 *  shows once, with what it owes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.client.ClientProfileTest"])
class ClientProfileTest {

    @Test
    fun aClientsProfileShowsItsDetailsAndDocuments() {
        // signIn registers and logs in through the server, so the server starts first and the
        // account exists before MainActivity is built.
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("profile@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.CLIENTS.id
        // The empty state shows once the list has loaded with no clients, so create opens a new
        // client's editor.
        await(main) { main.findViewById<View>(R.id.clients_empty_state)?.takeIf { it.isShown } }
        main.findViewById<View>(R.id.create).performClick()
        (await(main) { main.findViewById<ViewGroup>(R.id.billing_name) }.let { field(it) }).setText("Acme Ltd")
        field(main.findViewById(R.id.phone)).setText("555 0101")
        idle()
        toolbar(main.findViewById(R.id.billing_name)).menu.performIdentifierAction(R.id.menu_save, 0)

        // The profile shows the client's details.
        tap(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { find(it, "Acme Ltd") }?.takeIf { main.findViewById<View>(R.id.billing_name) == null } })
        tap(await(main) { find(main.window.decorView, "Details") })
        await(main) { find(main.window.decorView, "555 0101") }

        // An invoice made from the profile is listed among its documents.
        tap(await(main) { find(main.window.decorView, "Activity") })
        // Walking up from the balance label, the nearest ancestor that holds a create button is
        // the profile's, not another page's still in the window.
        generateSequence(main.findViewById<View>(R.id.outstanding_balance_label)) { it.parent as? View }
            .firstNotNullOf { (it as? ViewGroup)?.findViewById<View>(R.id.create) }.performClick()
        // The create menu opens in a window of its own.
        val menu = await(main) { WindowManagerGlobal.getInstance().let { windows -> windows.viewRootNames.map { windows.getRootView(it) } }
            .firstNotNullOfOrNull { popupList(it) }?.takeIf { it.childCount > 0 } }
        val row = (0 until menu.childCount).first { find(menu.getChildAt(it), "Invoice") != null }
        // Passing the row's view, position and adapter id is how a ListView reports a tap to its
        // item listener.
        menu.performItemClick(menu.getChildAt(row), row, menu.adapter.getItemId(row))
        await(main) { find(main.window.decorView, "Invoice #0001") }
        // Leaving the new invoice, the user saves it; the profile then lists it.
        main.onBackPressed()
        // The latest showing dialog is the save prompt; tap clicks the nearest clickable ancestor
        // of its Save text.
        tap(await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView, "Save") } })
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { it.isShown && "Invoice #0001" in texts(it) } }
        main.onBackPressed()
        // Exactly one row, holding both the name and $0.00, shows the client is listed once and
        // owes nothing.
        await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) }
            .let { rows -> rows.size == 1 && rows.single().containsAll(listOf("Acme Ltd", "$0.00")) } } }
    }

    /**
     * Returns the first ListView in a depth-first walk of the tree, or null when there is none.
     */
    private fun popupList(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { popupList(group.getChildAt(it)) } }

    /**
     * runCatching turns a leaf that is not a ViewGroup, or a subtree without an EditText, into
     * null so the search moves to the next child; at the top level, no EditText throws.
     */
    private fun field(view: View): EditText = view as? EditText
        ?: (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { field(group.getChildAt(it)) }.getOrNull() } }
}
