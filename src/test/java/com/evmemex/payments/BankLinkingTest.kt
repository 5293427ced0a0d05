package com.evmemex.payments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evmemex.DeviceState
import com.evmemex.Screen.await
import com.evmemex.Screen.find
import com.evmemex.Screen.tap
import com.evmemex.Screen.tapButton
import com.evmemex.Screen.waitFor
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.plaid.link.result.LinkAccount
import com.plaid.link.result.LinkAccountSubtype
import com.plaid.link.result.LinkAccountVerificationStatus
import com.plaid.link.result.LinkInstitution
import com.plaid.link.result.LinkSuccess
import com.plaid.link.result.LinkSuccessMetadata
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** Bank linking by micro-deposits: Link now asks for the code sent to the verified number and hands over to the bank link's page;
 * the account it returns gets micro-deposits, and Verify bank later hands over again, to confirm them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.payments.BankLinkingTest"])
class BankLinkingTest {

    @Test
    fun linksABankByMicroDeposits() {
        // The server logs each code it sends, as a text message would bring it.
        val log = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(log, true))
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("bank@example.com")
        server.users.values.single().phoneNumber = "+14155550123"
        // A phone held upright, as the bank link's page requires.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await(activity) { activity.findViewById<View>(R.id.navigation) }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/i2g_money_ccp_bank_linking")))
        tap(activity, activity.getString(R.string.ccp_bank_linking_button_link_now))
        enterCode(activity, log, 1, server)

        // The hand-over: a second after the code is taken, the bank link's page opens, for the company the code verified.
        val plaid = nextPlaid(activity)
        val money = server.companies.values.single().entities.getValue("i2g_money")
        assertTrue(money.values.any { it["scope"]?.asString == "bank_linking" })

        // The bank link's page returns an account it could not verify at once: the server starts its micro-deposits.
        handBack(controller, plaid, "pending_manual_verification")
        waitFor { money["micro_deposit"]?.get("public_token")?.asString == "public-sandbox-7890" }

        // Once they arrive, Verify bank asks for a code again and hands over to the bank link's page, where the amounts are
        // typed; it returns the account verified, which becomes the company's payout account.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/i2g_money_bank_verification")))
        tap(activity, activity.getString(R.string.i2g_money_bank_not_verified_cta1))
        enterCode(activity, log, 2, server)
        System.setOut(console)
        handBack(controller, nextPlaid(activity), "manually_verified")
        waitFor { money["external_bank_account"] != null }
        assertEquals("7890", money.getValue("external_bank_account")["account_number_last4"].asString)
        assertEquals(null, money["micro_deposit"])
    }

    /** Types the code of the [count]th text message into the code page and confirms it; the first time, the code while the server
     *  can't be reached, whose error bar, grown into the app bar, leaves the page's title below it, then a wrong code, which the
     *  page tells is wrong, before it; the second time, the code sent again on Resend. */
    private fun enterCode(activity: Activity, log: ByteArrayOutputStream, count: Int, server: LocalServer) {
        val code = await(activity) { activity.findViewById<TextView>(R.id.mfa_verify_code_field) }
        waitFor { Regex("money verification code").findAll(log.toString()).count() == count }
        if (count == 2) {
            tapButton(activity.findViewById(R.id.resend_code))
            waitFor { Regex("money verification code").findAll(log.toString()).count() == 3 }
        }
        if (count == 1) {
            server.down = true
            code.text = "000000"
            tapButton(activity.findViewById(R.id.confirm))
            val page = generateSequence(code as View) { it.parent as? View }.first { it is CoordinatorLayout }
            val banner = await(activity) { page.findViewById<View>(R.id.banner_text)?.takeIf { it.isShown && it.height > 0 } }
            val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
            waitFor { top(page.findViewById(R.id.title)) >= top(banner) + banner.height }
            server.down = false
            tapButton(activity.findViewById(R.id.confirm))
            await(activity) { find(page, activity.getString(R.string.mfa_incorrect_code))?.takeIf { it.isShown } }
        }
        code.text = Regex("money verification code for .*: (\\d+)").findAll(log.toString()).last().groupValues[1]
        tapButton(activity.findViewById(R.id.confirm))
    }

    private fun nextPlaid(activity: Activity): ShadowActivity.IntentForResult =
        await(activity) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Shadows.shadowOf(activity).nextStartedActivityForResult }
            .also { assertEquals(3364, it.requestCode) }

    /**
     * What the bank link's page hands back as the user leaves it for the app: its public token and the account chosen, with its
     * status. The app was out of sight meanwhile, and gets the result as it comes back, before it resumes.
     */
    private fun handBack(controller: ActivityController<MainActivity>, request: ShadowActivity.IntentForResult, status: String) {
        controller.pause().stop().restart()
        val account = LinkAccount("account-7890", "Checking", "7890", LinkAccountSubtype.convert("checking", "depository"),
            LinkAccountVerificationStatus.convert(status), null)
        // 96171 is the bank link page's result code for a success.
        Shadows.shadowOf(controller.get()).receiveResult(request.intent, 96171, Intent().putExtra("link_result",
            LinkSuccess("public-sandbox-7890", LinkSuccessMetadata(LinkInstitution("ins_1", "First Bank"), listOf(account), "session-1", "{}"))))
        controller.resume()
    }
}
