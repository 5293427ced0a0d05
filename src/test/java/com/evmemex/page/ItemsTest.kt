package com.evmemex.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.idle
import com.evmemex.Screen.row
import com.evmemex.Screen.tapBottomEnd
import com.evmemex.Screen.texts
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.type
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import java.time.Duration

/** From More › Items a user adds two items with prices (an empty name is refused first and hides Save); the list and the server hold them;
 *  one opened and left unchanged closes on Back, changed it asks to save; on a new invoice the item page's search picks one, and the invoice's line shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.page.ItemsTest"])
class ItemsTest {

    @Test
    fun itemsWithPricesAreAddedFromMore() {
        // A spinner reports a selection once the layout makes it, as on a device (not also at once), so the selection the page
        // binds is not taken for the user's.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("items@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        generateSequence(await(main) { viewWithText(main.window.decorView, "Items") }) { it.parent as? View }.first { it.performClick() }

        // An empty name is refused: the editor stays open.
        await(main) { main.findViewById<View>(R.id.toggle_bar) }
        tapCreate(main)
        save(main)
        // Save is hidden while the name is empty.
        await(main) { toolbar(main.findViewById(R.id.input_item_name)).menu.findItem(R.id.menu_save).takeIf { !it.isVisible } }
        save(main, "Design", "120")
        await(main) { main.findViewById<View>(R.id.toggle_bar).takeIf { main.findViewById<View>(R.id.input_item_name) == null } }
        tapCreate(main)
        save(main, "Hosting", "15")
        await(main) { texts(main.window.decorView).takeIf { it.containsAll(listOf("Design", "$120.00", "Hosting", "$15.00")) } }

        await(main) { server.companies.values.single().entities["products"]?.values?.map { it["content"].asJsonObject["name"].asString }
            ?.takeIf { it.toSet() == setOf("Design", "Hosting") } }

        // The toolbar shows the page's title above the "Add to document" bar; a search from it lists the item that holds the query
        // and not the other, and a query that no item holds shows "No results" as the page's one state.
        val page = main.findViewById<View>(R.id.toggle_bar).parent as ViewGroup
        val list = page.findViewById<RecyclerView>(R.id.list)
        val bar = toolbar(list)
        assertTrue(bar.title == "Items" && IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height <=
            IntArray(2).also { page.findViewById<View>(R.id.toggle_bar).getLocationInWindow(it) }[1])
        val search = bar.menu.findItem(R.id.search).apply { expandActionView() }.actionView as SearchView
        search(search, "host")
        await(main) { texts(list).takeIf { "Hosting" in it && "Design" !in it } }
        search(search, "zebra")
        await(main) { page.findViewById<View>(R.id.search_empty_state).takeIf { it.isShown && list.childCount == 0 } }
        assertTrue(listOf(R.id.empty_state, R.id.empty_tab_state, R.id.updating_data_state, R.id.loading_state).none { page.findViewById<View>(it).isShown })
        bar.menu.findItem(R.id.search).collapseActionView()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        await(main) { texts(list).takeIf { "Design" in it && "Hosting" in it } }

        // An item opened and left unchanged closes on Back with no question; once its name is changed, Back asks to save it.
        repeat(2) { changed ->
            generateSequence(viewWithText(main.window.decorView, "Design")) { it.parent as? View }.first { it.performClick() }
            await(main) { main.findViewById<ViewGroup>(R.id.input_description)?.takeIf { find(it, EditText::class.java)!!.text.toString() == "Design" } }
                .also { if (changed == 1) type(it, "Design 2") }
            repeat(5) { idle(); Thread.sleep(100) }
            main.onBackPressed()
            if (changed == 1) await(main) { ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { it.isShown
                && viewWithText(it, "You have unsaved changes. Save them?") != null }?.let { viewWithText(it, "Discard") } }.performClick()
            waitFor { main.findViewById<View>(R.id.input_item_name) == null }
        }

        // On a new invoice the item page's search lists the items; the one picked fills the invoice's line.
        main.onBackPressed()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.INVOICES.id
        tapBottomEnd(await(main) { main.findViewById<View>(R.id.compose_empty_state)?.takeIf { it.isShown && it.height > 0 } })
        generateSequence(await(main) { row(main, "Add item") }) { it.parent as? View }.first { it.performClick() }
        val description = await(main) { main.findViewById<ViewGroup>(R.id.input_description) }
        generateSequence(description.parent as ViewGroup) { it.parent as? ViewGroup }.firstNotNullOf { it.findViewById<View>(R.id.search) }.performClick()
        generateSequence(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { viewWithText(it, "Hosting") } }) { it.parent as? View }.first { it.performClick() }
        await(main) { main.findViewById<ViewGroup>(R.id.input_description)?.takeIf { find(it, EditText::class.java)!!.text.toString() == "Hosting" } }
        idle()
        toolbar(main.findViewById(R.id.input_description)).menu.performIdentifierAction(R.id.menu_save, 0)
        await(main) { row(main, "Hosting")?.takeIf { "$15.00" in texts(it) && main.findViewById<View>(R.id.input_description) == null } }
    }

    // Typed into the search view; the query reaches the list after its pauses (200 ms, then 500 ms on the main looper).
    private fun search(view: SearchView, query: String) {
        view.setQuery(query, false)
        Thread.sleep(300)
        idle()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun tapCreate(main: MainActivity) = generateSequence(main.findViewById<View>(R.id.toggle_bar).parent as? ViewGroup) { it.parent as? ViewGroup }
        .firstNotNullOf { it.findViewById<View>(R.id.create) }.performClick()

    private fun save(main: MainActivity, name: String? = null, price: String? = null) {
        // A new company has item names off: once the page has shown its item (its render hides the name box) and bound it, the
        // user writes the item's name in its description, which the page takes 200 ms after the last key (EditProduct.kt:236-245).
        val nameBox = await(main) { main.findViewById<View>(R.id.input_item_name)?.takeIf { !it.isShown } }
        await(main) { DataBindingUtil.findBinding<ViewDataBinding>(nameBox)!!.takeIf { !it.hasPendingBindings() } }
        name?.let { type(main.findViewById(R.id.input_description), it) }
        // The price field shows the amount with its currency sign; the user writes the amount after it.
        price?.let { type(main.findViewById(R.id.input_rate), "$$it") }
        Thread.sleep(300)
        idle()
        toolbar(await(main) { main.findViewById(R.id.input_item_name) }).menu.performIdentifierAction(R.id.menu_save, 0)
        idle()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = type.takeIf { it.isInstance(view) }?.cast(view)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun viewWithText(view: View, text: String): View? = (view as? TextView)?.takeIf { it.text.toString() == text }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewWithText(group.getChildAt(it), text) } }
}
