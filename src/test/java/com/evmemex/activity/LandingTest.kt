package com.evmemex.activity

import android.os.Looper
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Signed out, the start hands over from MainActivity to LoginActivity, which shows the landing's sign-up and log-in. */
@RunWith(RobolectricTestRunner::class)
// As the start command runs; a sandbox apart from the plain-Application tests, shared with the other tests of the start
// (the app keeps the server address first set in it, so the server stays up).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LandingTest {

    @Test
    fun aStartWithNoAccountReachesTheLanding() {
        LocalServer.start()
        DeviceState.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = Shadows.shadowOf(main).nextStartedActivity
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // The landing comes once the onboarding's background checks (V1 import job, deferred sign-up) answer.
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (login.findViewById<TextView>(R.id.primary_action) != null) break
            Thread.sleep(100)
        }
        mapOf(R.id.primary_action to R.string.landing_signup, R.id.secondary_action to R.string.landing_login).forEach { (id, text) ->
            val choice = login.findViewById<TextView>(id)
            assertTrue(choice.isShown)
            assertEquals(login.getString(text), choice.text.toString())
        }
    }
}
