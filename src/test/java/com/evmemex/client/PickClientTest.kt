package com.evmemex.client

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.row
import com.evmemex.Screen.tap
import com.evmemex.Screen.tapBottomEnd
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.auth.accountId
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** In a new invoice a user searches the picker (no client matches "Oak", "Beta" finds the company's client) and picks
 *  the client, then removes it and creates new clients from the picker, one with an email (asked nothing) and one without (asked
 *  for one); each time the picked client's name shows on the invoice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.client.PickClientTest"])
class PickClientTest {

    @Test
    fun aClientIsPickedAndOneIsCreatedFromTheInvoiceEditor() {
        val server = LocalServer.start()
        DeviceState.install()
        val account = DeviceState.signIn("pick@example.com")
        // A client the company already holds.
        server.companies.getValue(account.accountId).entities.getOrPut("clients") { LinkedHashMap() }["c1"] =
            JsonParser.parseString("""{"id":"c1","header":{},"content":{"billing_name":"Beta Co","email":"beta@example.com"},"totals":[]}""").asJsonObject
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id
        tapBottomEnd(await(main) { main.findViewById<View>(R.id.compose_empty_state)?.takeIf { it.isShown && it.height > 0 } })
        await(main) { main.takeIf { "Invoice #0001" in texts(it.window.decorView) } }

        // Search the picker's list, then pick the company's client from what the search finds.
        tap(await(main) { row(main, "Add client") })
        val list = await(main) { main.findViewById<RecyclerView>(R.id.list)?.takeIf { find(it, "Beta Co") != null } }
        val search = toolbar(list).menu.findItem(R.id.search).also { it.expandActionView() }.actionView as SearchView
        search(search, "Oak")
        val none = await(main) { main.findViewById<View>(R.id.search_empty_state)?.takeIf { it.isShown && find(it, "No results") != null && find(list, "Beta Co") == null } }
        // "No results" shows below the picker's app bar.
        await(main) { none.takeIf { IntArray(2).also(it::getLocationInWindow)[1] >= IntArray(2).also((list.parent as View)::getLocationInWindow)[1] } }
        search(search, "Beta")
        tap(await(main) { find(list, "Beta Co") })
        await(main) { row(main, "Beta Co") }

        // Remove it, and create new ones from the picker: one with an email is saved as it is, asked nothing.
        tap(row(main, "Beta Co")!!.findViewById(R.id.icon_delete))
        create(main, "Pohutukawa Press", "print@pohutukawa.test")
        await(main) { row(main, "Pohutukawa Press")?.takeIf { ShadowDialog.getLatestDialog()?.isShowing != true } }
        tap(row(main, "Pohutukawa Press")!!.findViewById(R.id.icon_delete))
        create(main, "Gamma Ltd", null)
        // Without an email the invoice can't send reminders: the user turns them off.
        tap(await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView, "Cancel") } })
        await(main) { row(main, "Gamma Ltd") }
    }

    // From the invoice's Add client, the picker's create button: the new client's name and email typed, then saved.
    private fun create(main: MainActivity, name: String, email: String?) {
        tap(await(main) { row(main, "Add client") })
        tap(await(main) { main.findViewById<View>(R.id.create)?.takeIf { it.isShown } })
        views(await(main) { main.findViewById<View>(R.id.billing_name) }).filterIsInstance<EditText>().first().setText(name)
        email?.let { views(main.findViewById(R.id.emails)).filterIsInstance<EditText>().first().setText(it) }
        // The fields take what was typed after a short pause (their text changes are debounced).
        Thread.sleep(400)
        idle()
        toolbar(main.findViewById(R.id.billing_name)).menu.performIdentifierAction(R.id.menu_save, 0)
    }

    // Typed into the search view; the query reaches the list after its pauses (200 ms, then 500 ms on the main looper).
    private fun search(view: SearchView, query: String) {
        view.setQuery(query, false)
        Thread.sleep(300)
        idle()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
}
