package com.evmemex.page

import android.os.Looper
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
import com.evmemex.auth.userName
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.auth0.service.Auth0Service
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the landing with no account, signing up with an email and password creates the user and signs the app in; a password too
 *  short is refused first, with the helper that tells the rule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own (its instrumentation differs from LandingTest's), so the app reads this test's server.
@Config(instrumentedPackages = ["com.evmemex.page.NormalSignUpPageTest"])
class NormalSignUpPageTest {

    @Test
    fun signsUpWithEmailAndPassword() {
        LocalServer.start()
        DeviceState.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        val signUp = { login.findViewById<TextView>(R.id.primary_action) }
        idleUntil { signUp() != null }

        signUp().performClick()
        login.findViewById<TextView>(R.id.email).text = "new@example.com"
        // A password too short is refused, and the helper under it tells the rule.
        login.findViewById<TextView>(R.id.password).text = "abc"
        repeat(5) { Thread.sleep(100); Shadows.shadowOf(Looper.getMainLooper()).idle() }
        signUp().performClick()
        idleUntil { login.findViewById<TextView>(R.id.helper_password).isShown }
        login.findViewById<TextView>(R.id.password).text = "s3cret!"
        // The page takes the typed text after a short debounce, as a user types before tapping.
        repeat(5) { Thread.sleep(100); Shadows.shadowOf(Looper.getMainLooper()).idle() }
        signUp().performClick()
        idleUntil { login.findViewById<TextView>(R.id.company_name)?.isShown == true }

        assertEquals("new@example.com", Session.currentAccount.userName)
        val keys = I2gDI.koin.get<I2GEnvironment>().keys.auth0
        val again = I2gDI.koin.get<Auth0Service>().login(keys.clientId, keys.secret, "new@example.com", "s3cret!",
            keys.authAudience, locale = "en-US").blockingGet()
        assertTrue(again.isSuccessful)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("not reached")
    }
}
