package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.nodes
import com.evmemex.Screen.texts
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
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Show QR code on an invoice's actions opens the first-run page, which explains paying by the invoice's QR code; its Continue shows the QR code page, whose Show code shows the invoice's QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.QrCodeTest"])
class QrCodeTest {

    @Test
    fun theInvoicesQrCodeShowsAfterTheFirstRunPage() {
        LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("qr@example.com")
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"q1","header":{},"content":{"doc_number":"INV-0007","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Fence","qty":1,"unit_price":38000}]},
            "latest_calculation_results":{"total":38000,"payments":{"amount_paid":0,"outstanding_balance":38000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity) { activity.findViewById<View>(R.id.show_qr_code)?.takeIf { it.isShown } }.performClick()
        // The first-run page explains the code before it is shown.
        await(activity) { node(activity, activity.getString(com.evmemex.qrcode.R.string.qr_education_message)) }
        await(activity) { node(activity, activity.getString(com.evmemex.qrcode.R.string.education_continue)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Continue shows the invoice's QR code page, which first asks whether the customer is ready.
        await(activity) { node(activity, activity.getString(com.evmemex.qrcode.R.string.qr_screen_title)) }
        await(activity) {
            // The sheet slides up over the frames that follow (each one let through by moving the looper's clock on).
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Tapped once the page has loaded its code, as a user sees it behind the sheet.
            qrImage(activity)?.let { node(activity, activity.getString(com.evmemex.qrcode.R.string.qr_screen_education_show_code)) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Show code shows the invoice's number and its QR code.
        await(activity) { node(activity, "Invoice INV-0007") }
        await(activity) { qrImage(activity) }
    }

    private fun qrImage(activity: MainActivity) = nodes(activity.window.decorView).firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("QR code image")
    }

    private fun node(activity: MainActivity, text: String) = nodes(activity.window.decorView).firstOrNull { text in texts(it) }
}
