package com.evmemex.expenses

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.idle
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.ApiManager
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import java.time.Duration

/** From More › Expenses a user adds two expenses, each with a category (the second's choices hold the first's); the list shows
 *  them and their total; exported for all tax years, the report reaches the server with both, and the app says where it is emailed;
 *  a search lists only the matching expense, and a tax year in Sort and filter only that year's. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.expenses.ExpensesTest"])
class ExpensesTest {

    @Test
    fun twoExpensesWithCategoriesShowTheirTotal() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("expenses@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.MORE.id
        tap(await(main) { find(main.window.decorView, "Expenses") })
        // The list first tells of its tax-year filter, once; the user closes the notice.
        await(main) { find(main.window.decorView, "Filter by tax year") }
        main.onBackPressed()
        add(main, "Cafe", "Meals", "12")
        // Once the server holds it, the next expense's categories offer the first one's.
        await(main) { server.companies.values.single().entities["expenses"]?.takeIf { it.isNotEmpty() } }
        add(main, "Garage", "Travel", "30", listed = "Meals")
        await(main) { texts(main.window.decorView).takeIf { it.containsAll(listOf("Meals", "Travel", "$42.00")) } }
        await(main) { find(main.window.decorView, "Expenses") }
        await(main) { server.companies.values.single().entities["expenses"]?.values?.map { it["content"].asJsonObject["merchant"].asString }
            ?.takeIf { it.toSet() == setOf("Cafe", "Garage") } }

        toolbar(main.findViewById(R.id.create)).menu.performIdentifierAction(R.id.menu_export, 0)
        await(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.takeIf { it.adapter.count > 0 } }.performItemClick(null, 0, 0)
        await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView).any { t -> "emailed to" in t } } }
        await(main) { server.companies.values.single().entities["expense_reports"]?.values?.singleOrNull()?.getAsJsonArray("expenses")?.takeIf { it.size() == 2 } }
        ShadowDialog.getLatestDialog().dismiss()

        // Search lists only the matching expense; one matching none says "No results" below the app bar; closed, it lists both.
        val list = main.findViewById<RecyclerView>(R.id.list)
        toolbar(list).menu.findItem(R.id.search).expandActionView()
        search(list, "garage")
        await(main) { texts(list).joinToString().takeIf { "Garage" in it && "Cafe" !in it } }
        search(list, "zzz")
        val none = await(main) { main.findViewById<View>(R.id.search_empty_state)?.takeIf { it.isShown && find(it, "No results") != null && texts(list).isEmpty() } }
        await(main) { none.takeIf { IntArray(2).also(it::getLocationInWindow)[1] >= IntArray(2).also(list::getLocationInWindow)[1] } }
        search(list, null)
        await(main) { texts(list).joinToString().takeIf { "Cafe" in it && "Garage" in it } }

        // An expense of 2020 reaches the device; the latest tax year in Sort and filter lists this year's two alone.
        val stored = server.companies.values.single().entities.getValue("expenses")
        stored["old"] = stored.values.first().deepCopy().apply { addProperty("id", "old"); addProperty("local_id", "old")
            getAsJsonObject("content").run { addProperty("merchant", "Old Shed"); addProperty("date", "2020-03-02" + get("date").asString.drop(10)) } }
        getDI().instance<ApiManager>().getExpenses().subscribe({}, {})
        await(main) { texts(list).joinToString().takeIf { "Old Shed" in it } }
        tap(main.findViewById(R.id.sort_trigger))
        val years = await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RadioGroup>(R.id.filter_by_section) }
        tap(years.getChildAt(years.childCount - 1))
        // The sheet's button says what it does.
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive_button).also { assertEquals("Apply", it.text.toString()) })
        await(main) { texts(list).joinToString().takeIf { "Cafe" in it && "Garage" in it && "Old Shed" !in it } }
    }

    private fun add(main: MainActivity, merchant: String, category: String, total: String, listed: String? = null) {
        await(main) { main.findViewById<View>(R.id.create)?.takeIf { main.findViewById<View>(R.id.merchant) == null } }.performClick()
        // The user types once the new expense shows (its date).
        await(main) { main.findViewById<ViewGroup>(R.id.date)?.findViewById<TextView>(R.id.fake_spinner)?.takeIf { it.text.isNotEmpty() } }
        repeat(10) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        field(main.findViewById(R.id.merchant)).setText(merchant)
        field(main.findViewById(R.id.total)).setText("$$total")
        // The fields take what was typed after a short pause (their text changes are debounced).
        Thread.sleep(400)
        idle()
        main.findViewById<View>(R.id.add_category_btn).findViewById<View>(R.id.fake_spinner).performClick()
        listed?.let { await(main) { main.findViewById<ViewGroup>(android.R.id.list)?.let { list -> find(list, it) } } }
        await(main) { main.findViewById<View>(R.id.create)?.takeIf { main.findViewById<View>(R.id.merchant)?.isShown != true } }.performClick()
        val dialog = await(main) { ShadowDialog.getLatestDialog() as? AlertDialog }
        field(dialog.window!!.decorView as ViewGroup).setText(category)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(main) { find(main.window.decorView, category)?.takeIf { main.findViewById<View>(R.id.merchant)?.isShown == true } }
        toolbar(main.findViewById(R.id.merchant)).menu.performIdentifierAction(R.id.menu_save, 0)
        idle()
    }

    // Typed into the list's search view (the page's menu is built anew as the list changes), or the search closed (null); the query
    // reaches the list after its pauses (200 ms, then 500 ms on the main looper).
    private fun search(list: View, query: String?) {
        toolbar(list).menu.findItem(R.id.search).run { if (query == null) collapseActionView() else (actionView as SearchView).setQuery(query, false) }
        Thread.sleep(300)
        idle()
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    // The toolbar of the page that shows this view (the pages below stay in the window).
    private fun toolbar(view: View): Toolbar = generateSequence(view.parent as? ViewGroup) { it.parent as? ViewGroup }
        .firstNotNullOf { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<Toolbar>().firstOrNull()
            ?: group.findViewById<Toolbar>(R.id.toolbar) }

    private fun field(view: View): EditText = view as? EditText
        ?: (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { field(group.getChildAt(it)) }.getOrNull() } }
}
