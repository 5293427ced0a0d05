/*
 * Seeds three invoices on the local server and then opens Home. Two are overdue and unsent; the
 * third is fully paid, and its payments are added straight to the server's copy. Each card tap
 * starts BottomSheetActivity, which Robolectric only records, so sheet() builds that activity from
 * the recorded intent before its texts are read. The overdue sheet is checked for its count and
 * total, and the tax year's sheet for this year's single payment and its month. The private
 * helpers shown and texts walk only visible views.
 */
package com.evmemex.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.touch
import com.evmemex.activity.BottomSheetActivity
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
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
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** A tap on the overdue insight card on Home opens its details with the overdue invoices' count and total, and an invoice there opens it; the
 *  tax year's card shows this year's payments, by month in its details. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.home.InsightDetailsTest"])
class InsightDetailsTest {

    private fun startWithTwoInvoices(email: String): MainActivity {
        // The server is kept so that the third invoice's payments can be patched into its store.
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn(email)
        val gson = I2gDI.koin.get<Gson>()
        // As on Home, the totals are 10000 and 20000 for i = 0 and 1, which sum to the overdue
        // $300.00.
        listOf("INV-0001" to "Acme Roofing", "INV-0002" to "Beta Bakery").forEachIndexed { i, (number, client) ->
            I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"i$i","header":{},
                "content":{"doc_number":"$number","billing":{"name":"$client"}},"latest_calculation_results":{"total":${(i + 1) * 10000},
                "payments":{"amount_paid":0,"outstanding_balance":${(i + 1) * 10000}}},"states":{"email":"unsent","overall":"unsent",
                "due_date":"2020-01-0${i + 1}"}}""", Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        }
        // A third invoice, paid in two payments: $50 in 2023 and $70 today.
        I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(gson.fromJson("""{"local_id":"i2","header":{},
            "content":{"doc_number":"INV-0003","billing":{"name":"Cobalt Cafe"}},"latest_calculation_results":{"total":12000,
            "payments":{"amount_paid":12000,"outstanding_balance":0}},"states":{"email":"sent","overall":"fully_paid"}}""", Invoice::class.java),
            EntityDependencies.Document(null, null, null, null, null))).execute()
        // values.last() is taken as INV-0003, which relies on the invoices map keeping insertion
        // order; the transactions go onto the server's copy after creation, not through the
        // request.
        server.companies.values.single().entities["invoices"]!!.values.last().add("payments", JsonParser.parseString("""{"transactions":[
            {"amount":5000,"datetime":"2023-06-01T10:00:00Z","type":"payment","status":"succeeded"},
            {"amount":7000,"datetime":"${LocalDate.now()}T10:00:00Z","type":"payment","status":"succeeded"}]}"""))
        // The activity is built last, so Home loads with the payments already on the server.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun anInsightCardOpensItsDetails() {
        // The email only sets which account is signed in for this run.
        val main = startWithTwoInvoices("insights@example.com")
        // The overdue figure's card, among the insight rows.
        touch(await(main) { shown(main.window.decorView, R.id.alert_insights_card) })
        // sheet() must follow the touch, because it waits for the started activity's intent and
        // then builds the activity from it.
        val sheet = sheet(main)
        // The overdue summary: both invoices and their $100 and $200.
        await(sheet) { texts(sheet.window.decorView).takeIf { "Overdue (2)" in it && "$300.00" in it } }
        // The tax year's card and its details count this year's payment alone, in its month.
        val year = LocalDate.now().year
        val list = main.findViewById<RecyclerView>(R.id.list)
        // Each retry scrolls 100 px further until the tax year's card is bound and its text can be
        // found.
        val card = await(main) { list.scrollBy(0, 100); find(list, "Sales for tax year $year") }
        // The touch goes to the found text's ancestor with secondary_insights_card, since the text
        // view alone is only part of the card.
        touch(generateSequence<View>(card) { it.parent as? View }.first { it.id == R.id.secondary_insights_card })
        // Only the payment dated today falls in this year, so the card shows $70.00 and not the
        // invoice's full $120.
        check("$70.00" in texts(list)) { texts(list) }
        // A second sheet is built from the next recorded start; the first sheet is still used
        // below for the overdue rows.
        val taxYear = sheet(main)
        // The month is rendered as a full name in Locale.US, so it matches English text whatever
        // the default locale is.
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.US)
        // All four texts must appear together, which ties the single payment to the current month
        // and year.
        await(taxYear) { texts(taxYear.window.decorView).takeIf { "Paid in $year" in it && "Payments: 1" in it && month in it && "1 in sales" in it } }
        // An overdue invoice opens from the details (their rows laid out, as the next frame would: Robolectric draws none).
        tap(await(sheet) { sheet.findViewById<RecyclerView>(R.id.bottom_sheet_list).requestLayout(); find(sheet.window.decorView, "Acme Roofing (1)") })
        // The mark_as_paid button being shown is what marks the invoice page as open.
        await(main) { main.findViewById<View>(R.id.mark_as_paid)?.takeIf { it.isShown } }
    }

    /**
     * The peek waits without consuming the intent; nextStartedActivity then takes it, so each call
     * builds the next start in order.
     */
    private fun sheet(main: MainActivity): Activity {
        await(main) { Shadows.shadowOf(main).peekNextStartedActivity() }
        // setup() takes the built sheet through its lifecycle, so its views exist when the caller
        // reads them.
        return Robolectric.buildActivity(BottomSheetActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Returns the first visible view with the id, depth first; a hidden ancestor hides its whole
     * subtree.
     */
    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    /**
     * As on Home, a hidden view contributes nothing, and neither do its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
