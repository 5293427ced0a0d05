package com.evmemex.signup

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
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
import java.time.Duration

/** A company in the MFA-for-subscribers group adds its number from the link; after the code the enforce-MFA lock shows and turns MFA on (J16). */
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
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("i2g://action/add_mobile_number"))).setup().get()

        Screen.await(main) { main.findViewById<TextView>(R.id.mfa_mobile_field) }.text = "4155550199"
        tapButton(main.findViewById(R.id.next))
        val code = Screen.await(main) { main.findViewById<TextView>(R.id.mfa_verify_code_field) }
        Screen.waitFor { log.toString().contains("MFA code") }
        code.text = Regex("MFA code for .*: (\\d+)").findAll(log.toString()).last().groupValues[1]
        tapButton(main.findViewById(R.id.confirm))
        System.setOut(console)

        // The lock shows while it turns MFA on for the company (only the lock does), then closes.
        val loading = main.getString(R.string.enforce_mfa_lock_screen_loading)
        val mfaEnabled = { company.settings["content"].asJsonObject["company_settings"].asJsonObject["mfa_enabled"]?.asBoolean == true }
        Screen.waitFor { loading in composeTexts(main.window.decorView) || mfaEnabled() }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Screen.waitFor { loading !in composeTexts(main.window.decorView) && mfaEnabled() }
    }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps a Compose button (the app's action buttons) through its click action, as a tap does. */
}
