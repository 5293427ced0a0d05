/*
 * Puts a client and an invoice on the local server through NappyService, opens search from the
 * toolbar, and types three queries in turn into the search field. After each query it waits until
 * the texts collected by results match, so the rows read belong to that query. The order matters:
 * the last query must also clear the earlier matches and bring up a no-result header that quotes
 * it.
 */
package com.evmemex.home

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Client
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Home's search finds a client by name and an invoice by number, with no "No results" state beside them; an unknown word finds nothing and says so. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.SearchTest"])
class SearchTest {

    @Test
    fun searchFindsAClientAndAnInvoiceAndNothingForAnUnknownWord() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("search@example.com")
        val gson = I2gDI.koin.get<Gson>()
        val nappy = I2gDI.koin.get<NappyService>()
        // execute() is called before the activity is built, so both records are on the server when
        // the app loads.
        nappy.createClient(gson.fromJson("""{"local_id":"c1","header":{},"content":{"billing_name":"Acme Roofing"},"totals":[]}""",
            Client::class.java)).execute()
        // The billing name Zed Ltd cannot match "acme", and "0042" is only a part of doc_number
        // INV-0042, so each query matches one record.
        nappy.createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"i1","header":{},"content":{"doc_number":"INV-0042","billing":{"name":"Zed Ltd"}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The let ignores the awaited item and invokes the search action on the menu fetched
        // again.
        await(main) { main.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_search) }
            .let { main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_search, 0) }
        // The search field is awaited because it appears only after the search action runs.
        val search = await(main) { main.findViewById<TextView>(R.id.search) }

        search.text = "acme"
        // The lower-case "acme" must find "Acme Roofing", so the search has to ignore case.
        await(main) { results(main).takeIf { texts -> texts.any { it.contains("Acme Roofing") } } }
        // The query's clear button shows its art and says what it does.
        val clear = (search.parent as View).findViewById<ImageButton>(R.id.button_right)
        // check throws and fails the test if the button is hidden, has no drawable, or has a
        // different content description.
        check(clear.isShown && clear.drawable != null && clear.contentDescription.toString() == "Clear")
        // Beside results, no "No results" state.
        check(!main.findViewById<TextView>(R.id.empty_state_header_no_result).isShown)
        search.text = "0042"
        await(main) { results(main).takeIf { texts -> texts.any { it.contains("INV-0042") } } }
        search.text = "zebra"
        // Waiting for INV-0042 to leave the rows keeps the previous query's results from being
        // read as this one's.
        await(main) { results(main).takeIf { texts -> texts.none { it.contains("INV-0042") } } }
        // Any remaining text with "Acme" or "INV" fails, and comparing against an empty list makes
        // the failure show those leftover texts.
        assertEquals(emptyList<String>(), results(main).filter { it.contains("Acme") || it.contains("INV") })
        // The header must quote the query exactly, with straight double quotes around it.
        await(main) { main.findViewById<TextView>(R.id.empty_state_header_no_result).takeIf { it.isShown && it.text.toString() == "No results for \"zebra\"" } }
    }

    /**
     * Returns an empty list when no recycler view is present, so callers see no match rather than
     * an exception; only the rows attached as children are read.
     */
    private fun results(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }
}
