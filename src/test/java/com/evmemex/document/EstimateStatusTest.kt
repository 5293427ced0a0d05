/*
 * Drives the app under Robolectric against a local server: a device signs in, two estimates are
 * created through the app's network service, and each is then opened from its view link and given
 * a status from its page. The helper mark sends the link to the running activity, taps the status
 * row once it is shown, taps the option in a shown dialog and waits for the row to show the new
 * status. The test ends by reading the status held in each estimate's stored copy on the server.
 */
package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Estimate
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveEstimateRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From their actions, one estimate is marked approved and another declined; the server holds each status and the page shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.EstimateStatusTest"])
class EstimateStatusTest {

    @Test
    fun oneEstimateIsApprovedAndAnotherDeclined() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("status@example.com")
        // estimate returns the server id. The stored total is quantity times price: 2 x 10000 =
        // 20000 here, and 3 x 5000 = 15000 for the fence.
        val roof = estimate("EST-0001", "Acme", "Roof", 2, 10000)
        val fence = estimate("EST-0002", "Beta", "Fence", 3, 5000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }

        // activity::newIntent hands the link to the activity that is already running, so the test
        // does not build a new one.
        mark(activity.get(), activity::newIntent, roof, "Approved")
        // Back is pressed between the two marks, so the second link is sent after leaving the
        // first estimate's page.
        main.onBackPressed()
        mark(activity.get(), activity::newIntent, fence, "Declined")

        // single() fails unless the server holds exactly one company, and the !! fails if no
        // estimates were stored.
        val stored = server.companies.values.single().entities["estimates"]!!
        // The order roof, fence lines each stored status up with the label tapped for it; the
        // server holds the label in lower case.
        org.junit.Assert.assertEquals(listOf("approved", "declined"),
            listOf(roof, fence).map { stored[it]!!.getAsJsonObject("states")["estimate_status"].asString })
    }

    // Opens the estimate's actions from its link, picks the status and waits for the page to show it.
    private fun mark(main: MainActivity, open: (Intent) -> Any, estimate: String, status: String) {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_view?id=$estimate")))
        // takeIf on isShown makes await keep retrying until the row is visible, not just inflated.
        tap(await(main) { main.findViewById<View>(R.id.estimate_status_container)?.takeIf { it.isShown } })
        tap(await(main) { dialog(status) })
        // The page counts as updated once a shown text under the row starts with, for example,
        // "Approved on".
        await(main) { main.findViewById<View>(R.id.estimate_status_container)?.let { startingWith(it, "$status on") } }
    }

    /**
     * Depth-first search: the first shown TextView whose text starts with the prefix wins. Views
     * that are neither a TextView nor a ViewGroup give null.
     */
    private fun startingWith(view: View, prefix: String): View? = when (view) {
        is android.widget.TextView -> view.takeIf { it.text.startsWith(prefix) && it.isShown }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { startingWith(view.getChildAt(it), prefix) }
        else -> null
    }

    /**
     * Parsed with the app's own Gson and sent synchronously by execute(); the !! calls fail if the
     * response has no body or the created entity has no server id.
     */
    private fun estimate(number: String, client: String, item: String, qty: Int, price: Long): String =
        I2gDI.koin.get<NappyService>().createEstimate(SaveEstimateRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"$number","header":{},"content":{"doc_number":"$number","billing":{"name":"$client"},"items":[
            {"id":"a","name":"$item","qty":$qty,"unit_price":$price}]},"latest_calculation_results":{"total":${qty * price}}}""",
            Estimate::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!

    // The view with this text in a shown dialog (a sheet or a confirmation).
    private fun dialog(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { shown -> shown.window?.decorView?.let { find(it, text) } }
}
