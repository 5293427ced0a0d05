package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController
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

/** Updating the business's details for in-house card payments: the entry page hands over to the company's application form, which opens the application on the server; the form's report brings the account's new state into the app and closes the page. */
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
    }
}
