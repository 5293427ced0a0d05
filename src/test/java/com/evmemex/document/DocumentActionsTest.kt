/*
 * Stores one estimate for a signed-in account through the app's own NappyService, then starts
 * MainActivity and switches to the Estimates tab. Tapping that estimate's row must open a page
 * with its send button shown and the estimate's total among its texts. Each step waits through
 * await for what its lambda finds before the next one acts on it.
 */
package com.evmemex.document

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Estimate
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveEstimateRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** An estimate's row on the Estimates tab opens its actions page, which shows its client and total. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.DocumentActionsTest"])
class DocumentActionsTest {

    @Test
    fun anEstimatesRowOpensItsActions() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("actions@example.com")
        // Worked number: one item of qty 3 at unit_price 10000 gives the total of 30000. The
        // request runs with execute() and its reply is not read.
        I2gDI.koin.get<NappyService>().createEstimate(SaveEstimateRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"e1","header":{},"content":{"doc_number":"EST-0001","doc_date":"2026-11-02T00:00:00","billing":{"name":"Acme Ltd"},
            "items":[{"id":"a","name":"Roof","qty":3,"unit_price":10000}]},"latest_calculation_results":{"total":30000,"total_payable":30000}}""",
            Estimate::class.java), EntityDependencies.Document(null, null, null, null, null))).execute()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is chosen by setting the navigation bar's selected id once await has found the
        // bar.
        await(main) { main.findViewById<BottomNavigationView>(R.id.navigation) }.selectedItemId = MainNavigation.NavItem.ESTIMATES.id

        // The row's title is "#" plus doc_number, then a colon and the billing name, both taken
        // from the JSON above.
        tap(await(main) { main.findViewById<RecyclerView>(R.id.list)?.let { list -> find(list, "#EST-0001: Acme Ltd") } })
        // A shown send button marks the actions page as open.
        await(main) { main.findViewById<View>(R.id.send_button)?.takeIf { it.isShown } }
        // The 30000 total reads as hundredths, so it shows as $300.00.
        await(main) { main.takeIf { "$300.00" in texts(it.window.decorView) } }
    }
}
