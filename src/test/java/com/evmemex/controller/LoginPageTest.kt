package com.evmemex.controller

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountId
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.services.NappyService
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Signed out, the landing's Log in takes a registered email and password, stores the company as the active account and hands over to MainActivity. */
@RunWith(RobolectricTestRunner::class)
// The start's configuration, as LandingTest: the app keeps the server first started in this sandbox, so none is stopped here.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginPageTest {

    @Test
    fun logsInWithEmailAndPassword() {
        LocalServer.start()
        DeviceState.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val landing = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        // Registered through the app's own service, on the server the app talks to.
        val env = I2gDI.koin.get<I2GEnvironment>()
        val registered = I2gDI.koin.get<NappyService>().registerAccount(RegisterAccountRequest("login@example.com", "s3cret",
            "Owner", env.authConfig.clientId, env.authConfig.secret, "password")).blockingFirst().body()!!.result

        waitFor { landing.findViewById<View>(R.id.secondary_action) != null }
        landing.findViewById<View>(R.id.secondary_action).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(landing).nextStartedActivity).setup().get()
        waitFor { login.findViewById<EditText>(R.id.email) != null }
        // The fields and buttons say what they are for.
        assertEquals(listOf("Email", "Password", "Forgot password?", "Log in"), listOf(login.findViewById<EditText>(R.id.email).hint,
            login.findViewById<EditText>(R.id.password).hint, login.findViewById<TextView>(R.id.forgot_password).text,
            login.findViewById<TextView>(R.id.action).text).map { it.toString() })
        login.findViewById<EditText>(R.id.email).setText("login@example.com")
        // A wrong password shows the server's error on the page; the right one signs in.
        submit(login, "not-s3cret")
        waitFor { login.findViewById<TextView>(R.id.banner_text) != null }
        assertEquals("Wrong email or password.", login.findViewById<TextView>(R.id.banner_text).text.toString())
        submit(login, "s3cret")
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, Shadows.shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(registered.accountId, Session.currentAccount.accountId)
        assertEquals(listOf(registered.accountId), AccountManagerHelper.accounts().blockingFirst().map { it.accountId })
        // Signed out again, so the next test in this sandbox starts with no account.
        AccountManagerHelper.logout(Session.currentAccount)
    }

    private fun submit(login: Activity, password: String) {
        login.findViewById<EditText>(R.id.password).setText(password)
        // The page reads the fields after a short pause in typing.
        Thread.sleep(300)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.action).performClick()
    }

    // The pages load and log in in the background, then post to the main thread.
    private fun waitFor(done: () -> Boolean) {
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
