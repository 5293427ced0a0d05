package com.evmemex.signup

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.tapButton
import com.evmemex.activity.MainActivity
import com.evmemex.invoice2goplus.R
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** A company in the MFA-for-subscribers group: the enforce-MFA lock with no number enrolled turns nothing on; the number added from the link,
 *  after its code the lock shows, turns MFA on and returns to the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.signup.EnforceMfaTest"])
class EnforceMfaTest {

    @Test
    fun theEnforceMfaLockCompletesAfterTheCode() {
        // The server logs each code it sends, as a text message would bring it.
        val log = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(log, true))
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("lock@example.com")
        val company = server.companies.values.single()
        company.payloads.add("mfa_for_subscribers", JsonParser.parseString("""{"variant":"net_new_ga"}"""))
        val mfaEnabled = { company.settings["content"].asJsonObject["company_settings"].asJsonObject["mfa_enabled"]?.asBoolean == true }

        // Opened with no number enrolled, the lock says it couldn't confirm one and leaves MFA off.
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("i2g://action/confirm_phone_number"))).setup()
        val main = controller.get()
        val failed = main.getString(R.string.change_email_error_title)
        val dialog = Screen.await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && failed in composeTexts(it.window!!.decorView) } }
        repeat(5) { Screen.idle(); Thread.sleep(100) }
        assertFalse(mfaEnabled())
        Screen.nodes(dialog.window!!.decorView).last { "Ok" in Screen.texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("i2g://action/add_mobile_number")))

        Screen.await(main) { main.findViewById<TextView>(R.id.mfa_mobile_field) }.text = "4155550199"
        tapButton(main.findViewById(R.id.next))
        val code = Screen.await(main) { main.findViewById<TextView>(R.id.mfa_verify_code_field) }
        Screen.waitFor { log.toString().contains("MFA code") }
        code.text = Regex("MFA code for .*: (\\d+)").findAll(log.toString()).last().groupValues[1]
        tapButton(main.findViewById(R.id.confirm))
        System.setOut(console)

        // The lock shows while it turns MFA on for the company (only the lock does), waits a few seconds for the settings sync,
        // then closes, and the app shows again, with no page or dialog of the number left over it.
        val loading = main.getString(R.string.enforce_mfa_lock_screen_loading)
        Screen.waitFor { loading in composeTexts(main.window.decorView) || mfaEnabled() }
        Screen.waitFor {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            loading !in composeTexts(main.window.decorView) && mfaEnabled() && ShadowDialog.getLatestDialog()?.isShowing != true
                && listOf(R.id.mfa_mobile_field, R.id.mfa_verify_code_field).none { main.findViewById<View>(it)?.isShown == true }
        }
    }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps a Compose button (the app's action buttons) through its click action, as a tap does. */
}
