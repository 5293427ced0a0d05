/*
 * Seeds one 38000-cent card payment dated 2026 through InstantPayoutTest's helper and registers a
 * PDF viewer activity with the package manager. It then opens the 1099-K page by deep link and
 * taps the year. It waits for the form file in the cache directory to hold the gross amount,
 * checks the PDF header, and awaits a started intent of type application/pdf. Example: 38000 cents
 * prints as "Gross amount 380.00".
 */
package com.evmemex.payments

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.tap
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.InstantPayoutTest.Companion.cardPaymentsAccount
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** The 1099-K form: the years with card payments are offered, and the chosen year's form, built from its payments, downloads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.Form1099KTest"])
class Form1099KTest {


    @Test
    fun theYearsFormDownloads() {
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("tax@example.com")
        cardPaymentsAccount(server, "INV-0003", 38000)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        // A PDF viewer on the device, which the form is handed to.
        val viewer = ComponentName("viewer.pdf", "viewer.pdf.View")
        // Both calls are needed: the activity must exist, and its filter must match a view of
        // application/pdf, so the handing-over intent has an activity to resolve to.
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=form_1099K")))
        // The year matches the payment's datetime set by cardPaymentsAccount.
        tap(activity, "2026")
        val form = File(activity.cacheDir, "1099-K_2026.pdf")
        // ISO-8859-1 maps every byte to one character, so the binary file reads whole and
        // plain-text searches still work.
        waitFor { form.exists() && "Gross amount 380.00" in form.readText(Charsets.ISO_8859_1) }
        assertTrue(form.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
        // nextStartedActivity removes each intent as it is read, so earlier intents of other types
        // are passed over while polling.
        await(activity) { shadowOf(activity).nextStartedActivity?.takeIf { it.type == "application/pdf" } }
    }
}
