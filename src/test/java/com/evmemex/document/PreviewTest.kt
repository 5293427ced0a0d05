package com.evmemex.document

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.elements
import com.evmemex.Screen.find
import com.evmemex.Screen.toolbar
import com.evmemex.Screen.views
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWebView

/** The editor's Preview opens the preview page, which renders the invoice: its number, client and items reach the page's renderer;
 *  Back returns to the editor with its Preview item. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.document.PreviewTest"], shadows = [PreviewTest.LoadingWebView::class])
class PreviewTest {

    /** A WebView that finishes loading each page, as a device's does (Robolectric's reports no page load), and keeps the scripts it runs. */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        init {
            performSuccessfulPageLoadClientCallbacks()
        }

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            super.evaluateJavascript(script, callback)
        }
    }

    @Test
    fun thePreviewShowsTheInvoice() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("preview@example.com")
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"i1","header":{},"content":{"doc_number":"INV-0042","billing":{"name":"Acme Roofing"},
            "items":[{"id":"a","name":"Gutter repair","qty":2,"unit_price":10000}]},"latest_calculation_results":{"total":20000}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        await(main) { main.findViewById<View>(R.id.navigation) }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        // From its actions page the invoice opens in the editor, whose Preview is tapped.
        toolbar(await(main) { find(main.window.decorView, "Print") }).menu.performIdentifierAction(R.id.menu_edit, 0)
        val editor = toolbar(await(main) { elements(main) })
        scripts.clear()
        editor.menu.performIdentifierAction(R.id.menu_preview, 0)

        // The preview page is shown with the renderer's page, which draws the invoice.
        await(main) { main.findViewById<ViewGroup>(R.id.renderer_container)?.takeIf { it.isShown && views(it).any { view -> view is WebView } } }
        await(main) { scripts.lastOrNull { "renderDocument" in it && "INV-0042" in it && "Acme Roofing" in it && "Gutter repair" in it } }

        // Back closes the preview, and the editor shows its Preview item and its add-item button again.
        main.onBackPressed()
        await(main) { editor.menu.findItem(R.id.menu_preview).takeIf { it.isVisible } }
        await(main) { find(main.window.decorView, "Add item") }
    }

    companion object {
        val scripts = mutableListOf<String>()
    }
}
