/*
 * Runs the app under Robolectric for a user whose server record gets no phone number in this test,
 * and follows the banking page's apply link through the mobile number and code pages to the bank's
 * web form. Standard output is sent into a buffer for the whole test, because the code to type is
 * read from what the local server prints. The finally block puts the console back even when a step
 * fails. frame, webView and texts come from the companions of BankingTest and InstantPayoutTest.
 */
package com.evmemex.payments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.await
import com.evmemex.Screen.tap
import com.evmemex.Screen.tapButton
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.BankingTest.Companion.frame
import com.evmemex.payments.BankingTest.Companion.webView
import com.evmemex.payments.InstantPayoutTest.Companion.texts
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Business banking for an owner with no mobile number: the banking page's application link first asks for one, and once it is
 * confirmed with the code the server sent, the bank's application form opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.BankingMobileTest"], qualifiers = "w411dp-h2400dp")
class BankingMobileTest {

    @Test
    fun theApplicationAsksForAMobileNumberFirst() {
        // The server logs each code it sends, as a text message would bring it.
        val log = ByteArrayOutputStream()
        // Kept so the finally block can restore it; without that, tests run later in the same JVM
        // would print into this buffer.
        val console = System.out
        // Auto-flush puts each printed line into the buffer at once, so the polling on the log
        // below sees it.
        System.setOut(PrintStream(log, true))
        try {
            // Started inside try, so a failure here still restores the console.
            val server = LocalServer.start()
            DeviceState.install()
            DeviceState.signIn("nomobile@example.com")
            // single() fails if the server holds more than one company; its id is checked in the
            // form's address.
            val company = server.companies.values.single()

            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            await(activity) { activity.findViewById<View>(R.id.navigation) }
            // newIntent hands the deep link to the running activity rather than building a second
            // one.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=unit_kyc_form")))
            // The link's label comes from resources, so the tap still matches it if the wording
            // changes.
            val apply = activity.getString(R.string.i2g_money_onboarding_screen_title_5)
            await(activity) { frame(); texts(activity.window.decorView).takeIf { apply in it } }
            tap(activity, apply)

            // The mobile number page, then its code.
            await(activity) { frame(); activity.findViewById<TextView>(R.id.mfa_mobile_field)?.takeIf { it.isShown } }.text = "4155550123"
            tapButton(activity.findViewById(R.id.next))
            val code = await(activity) { frame(); activity.findViewById<TextView>(R.id.mfa_verify_code_field)?.takeIf { it.isShown } }
            // The code is printed asynchronously, so the test waits for it before reading the log.
            Screen.waitFor { log.toString().contains("MFA code") }
            // last() takes the newest code if more than one was sent; group 1 holds the digits, so
            // "MFA code for x: 123456" gives "123456".
            code.text = Regex("MFA code for .*: (\\d+)").findAll(log.toString()).last().groupValues[1]
            tapButton(activity.findViewById(R.id.confirm))

            // The bank's application form opens at the server's address.
            val web = await(activity) { frame(); webView(activity.window.decorView)?.takeIf { Shadows.shadowOf(it).lastLoadedUrl.orEmpty().isNotEmpty() } }
            // The template joins server.url straight to the path, so server.url must end with a
            // slash; startsWith leaves the origin value unchecked.
            assertTrue(Shadows.shadowOf(web).lastLoadedUrl.startsWith("${server.url}i2g_money/banking/application?company=${company.id}&origin="))
            // endsWith accepts any prefix the server stores before the digits typed.
            assertTrue(server.users.values.single().phoneNumber.orEmpty().endsWith("4155550123"))
        } finally {
            System.setOut(console)
        }
    }
}
