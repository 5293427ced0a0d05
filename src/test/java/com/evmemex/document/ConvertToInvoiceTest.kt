package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.texts
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Estimate
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveEstimateRequest
import com.evmemex.network.services.NappyService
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

/** An estimate's "Convert to invoice", confirmed, opens a new numbered invoice holding the estimate's client and items; its Copy
 *  opens a new estimate with its own number holding them too. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.ConvertToInvoiceTest"])
class ConvertToInvoiceTest {

    @Test
    fun anEstimateConvertsIntoAnInvoiceWithItsItems() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("convert@example.com")
        val estimate = I2gDI.koin.get<NappyService>().createEstimate(SaveEstimateRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"e1","header":{},"content":{"doc_number":"EST-0001","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Roof","qty":2,"unit_price":10000},{"id":"b","name":"Gutter","qty":1,"unit_price":18000}]},
            "latest_calculation_results":{"total":38000}}""",
            Estimate::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }

        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_view?id=$estimate")))
        tap(await(main) { find(main.window.decorView, "Convert to invoice") })
        tap(await(main) { dialog("OK") })
        // The new invoice holds the estimate's client and items, with the total the script computes for both items.
        await(main) { texts(main.window.decorView).takeIf { texts -> "Invoice #0001" in texts && "Acme" in texts && "Roof" in texts && "$380.00" in texts } }

        // From the estimate's actions again, Copy opens the copy page.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/estimate_view?id=$estimate")))
        tap(await(main) { find(main.window.decorView, "Copy") })
        tap(await(main) { main.findViewById<View>(R.id.button_copy)?.takeIf { it.isShown && it.isEnabled } })
        // The copy page's Copy opens the copy: a new estimate with its own number, holding the estimate's client and items.
        await(main) { texts(main.window.decorView).takeIf { texts -> "Estimate #0002" in texts && "Acme" in texts && "Roof" in texts } }
    }

    // The view with this text in a shown dialog (a sheet or a confirmation).
    private fun dialog(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { shown -> shown.window?.decorView?.let { find(it, text) } }
}
