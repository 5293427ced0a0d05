package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.nodes
import com.evmemex.Screen.texts
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.I2gDI
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController
import com.google.gson.Gson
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

/** Updating the business's details for in-house card payments: the entry page hands over to the company's application form, which opens the application on the server; the form's report brings the account's new state into the app and closes the page. On the bill rails, the company's industry is asked for before an invoice's QR code and kept on the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.CardOnboardingTest"])
class CardOnboardingTest {

    @Test
    fun theApplicationFormOpensTheCompanysApplication() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("kyc@example.com")
        // Its card payments run on the bill rails, which ask for the company's industry.
        server.companies.values.single().paymentRails = "bill"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/update_kyc")))
        val next = activity.getString(R.string.kyc_update_entry_screen_button_primary)
        tap(activity, next)

        // The hand-over: the application form's page, for this company's update.
        val web = await(activity) { activity.findViewById<WebView>(R.id.web)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl != null } }
        val company = server.companies.values.single()
        assertEquals("${server.url}i2g_money/ccp/application/${company.id}?bankLinkingRequired=false&origin=settings_company_profile&isUpdateRequest=true",
            Shadows.shadowOf(web).lastLoadedUrl)

        // The form reports the application updated: the app takes the account's state from the server and closes the page.
        (Shadows.shadowOf(web).getJavascriptInterface("Android") as I2gCcpOnboardingController.OnboardingMessages)
            .postPaymentsPortalMessage("application-updated")
        val settings = getDI().instance<SettingsDao>()
        waitFor {
            !web.isAttachedToWindow && settings.getSettings().sync().result.content.companySettings.payments.i2gMoney?.ccp?.applicationStatus ==
                ApplicationStatus.AWAITING_DOCUMENTS
        }

        // An invoice's QR code first asks for the company's industry, and the one chosen reaches the server.
        val invoice = I2gDI.koin.get<NappyService>().createInvoice(SaveInvoiceRequest(I2gDI.koin.get<Gson>().fromJson(
            """{"local_id":"k1","header":{},"content":{"doc_number":"INV-0003","billing":{"name":"Acme"},"items":[
            {"id":"a","name":"Roof","qty":1,"unit_price":38000}]},
            "latest_calculation_results":{"total":38000,"payments":{"amount_paid":0,"outstanding_balance":38000}}}""",
            Invoice::class.java), EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity.serverId!!
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/invoice_view?id=$invoice")))
        await(activity) { activity.findViewById<View>(R.id.show_qr_code)?.takeIf { it.isShown } }.performClick()
        await(activity) { nodes(activity.window.decorView).firstOrNull { it.config.contains(SemanticsProperties.EditableText) && it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await(activity) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { dialog -> nodes(dialog).firstOrNull { "Roofing contractors" in texts(it) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap(activity, activity.getString(R.string.industry_code_screen_button_primary))
        waitFor { company.naicsCode == "238160" }
    }
}
