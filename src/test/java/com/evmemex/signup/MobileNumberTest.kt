package com.evmemex.signup

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Screen.tapButton
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** Personal info adds a mobile number with the code the server sent (a wrong code is refused and enrolls nothing); the number then shows
 *  there, Change asks how to change it, and the user logs in again with the password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.signup.MobileNumberTest"])
class MobileNumberTest {

    @Test
    fun aMobileNumberAddedWithItsCodeShowsInPersonalInfo() {
        // The server logs each code it sends, as a text message would bring it.
        val log = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(log, true))
        val server = LocalServer.start()
        DeviceState.install()
        DeviceState.signIn("mobile@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/settings?c=personal_info"))).setup().get()
        val root = main.window.decorView
        Screen.tap(Screen.await(main) { Screen.find(root, main.getString(R.string.settings_personal_info_mobile_empty_text)) })

        // The number box and Next, as the page shows them (each with room on the screen).
        Screen.await(main) { main.findViewById<TextView>(R.id.mfa_mobile_field)?.takeIf { it.isShown && it.height > 0 } }.text = "4155550123"
        tapButton(Screen.await(main) { main.findViewById<ViewGroup>(R.id.next)?.takeIf { it.isShown && it.height > 0 } })
        val code = Screen.await(main) { main.findViewById<TextView>(R.id.mfa_verify_code_field) }
        Screen.waitFor { log.toString().contains("MFA code") }

        // A wrong code keeps the page; the logged one confirms the number.
        code.text = "000000"
        tapButton(main.findViewById(R.id.confirm))
        repeat(5) { Screen.idle(); Thread.sleep(100) }
        assertTrue(code.isShown)
        assertNull(server.users.getValue("mobile@example.com").phoneNumber)
        code.text = Regex("MFA code for .*: (\\d+)").findAll(log.toString()).last().groupValues[1]
        tapButton(main.findViewById(R.id.confirm))
        System.setOut(console)
        Screen.tap(Screen.await(main) { Screen.find(root, "(415) 555-0123") ?: Screen.find(root, "+14155550123") })
        val changeTitle = main.getString(R.string.settings_personal_info_mobile_dialog_title)
        Screen.await(main) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screen.find(it.window!!.decorView, changeTitle) } }

        // Signed out, the user logs in again from the landing with the password.
        AccountManagerHelper.logout(Session.currentAccount)
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val landing = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(start).nextStartedActivity).setup().get()
        Screen.tap(Screen.await(landing) { landing.findViewById(R.id.secondary_action) })
        val login = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(landing).nextStartedActivity).setup().get()
        Screen.await(login) { login.findViewById<EditText>(R.id.email) }.setText("mobile@example.com")
        login.findViewById<EditText>(R.id.password).setText("s3cret")
        // The page reads the fields after a short pause in typing.
        Thread.sleep(300)
        Screen.idle()
        Screen.tap(login.findViewById(R.id.action))
        Screen.waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)
    }

    /** Taps a Compose button (the app's action buttons) through its click action, as a tap does. */
}
