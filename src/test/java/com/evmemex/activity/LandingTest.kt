package com.evmemex.activity

import android.Manifest
import android.app.ActivityThread
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import com.evmemex.invoice2goplus.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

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
        val system = ContextWrapper((RuntimeEnvironment.getActivityThread() as ActivityThread).systemContext)
        Shadows.shadowOf(system).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Online, as a device with mobile data; the app reads it once per sandbox, so each test here sets it before the app starts.
        val connectivity = system.getSystemService(ConnectivityManager::class.java)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { Shadows.shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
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
