package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Card payments, then bank transfers, turned on from their settings pages and bank transfers off again: the server keeps each choice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.PaymentMethodsTest"])
class PaymentMethodsTest {

    @Test
    fun cardAndBankPaymentsTurnOnAndOff() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("methods@example.com")
        // The card provider first asks for the business's details: the card page shows its banner until cards are on.
        server.companies.values.single().settings.getAsJsonObject("content").getAsJsonObject("company_settings").getAsJsonObject("payments").apply {
            add("card_payments", JsonParser.parseString("""{"stripe":{"status":"underwriting_required"}}""")); addProperty("underwriting_url", "https://example.com/kyc")
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await(controller.get()) { controller.get().findViewById<View>(R.id.navigation) }
        val payments = { server.companies.values.single().settings.getAsJsonObject("content")
            .getAsJsonObject("company_settings").getAsJsonObject("payments") }

        val cards = toggle(controller, "card_payments", false)
        // The first row shows below the banner in the app bar.
        val banner = await(controller.get()) { find(controller.get().window.decorView, "Account linked") }
        val row = await(controller.get()) { find(controller.get().window.decorView, "Debit and credit cards") }
        assertTrue(IntArray(2).also(row::getLocationInWindow)[1] >= IntArray(2).also(banner::getLocationInWindow)[1] + banner.height)
        tap(cards)
        waitFor { payments().getAsJsonObject("card_payments")?.getAsJsonObject("stripe")?.get("status")?.asString == "enabled" }
        toggle(controller, "ach_debit", false)
        // Its row gives the bank debit's fee, with its minimum and maximum; the switch tapped is the one shown then.
        await(controller.get()) { find(controller.get().window.decorView, "1.0% per transaction (min \$1.00, max \$10.00)") }
        tap(shown(controller, false))
        waitFor { payments().getAsJsonObject("ach_debit")["status"].asString == "enabled" }
        tap(toggle(controller, "ach_debit", true))
        waitFor { payments().getAsJsonObject("ach_debit")["status"].asString == "disabled" }
    }

    // The link is followed once the page's loading dialog of a save is gone, as a user's tap can only be; the switch is the one of the
    // page it opens (the page before stays in the window until that one is shown).
    private fun toggle(controller: ActivityController<MainActivity>, page: String, checked: Boolean): CompoundButton {
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        val before = switch(controller.get().window.decorView)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=$page")))
        return shown(controller, checked, before)
    }

    private fun shown(controller: ActivityController<MainActivity>, checked: Boolean, before: View? = null) =
        await(controller.get()) { switch(controller.get().window.decorView)?.takeIf { it !== before && it.isEnabled && it.isChecked == checked } }

    private fun switch(view: View): CompoundButton? = when (view) {
        is CompoundButton -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { switch(view.getChildAt(it)) }
        else -> null
    }
}
