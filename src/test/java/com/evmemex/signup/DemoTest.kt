/*
 * Follows a demo account from first launch to conversion, against a local server with deferred
 * sign-up on. With no account, MainActivity starts the landing. Its primary action makes a demo
 * session, and its secondary action starts Main from the intent the landing issued. A sign_up link
 * then leads to the conversion page. There, an empty submit leaves the demo as it is, and a direct
 * demoToTrial call with an empty password is refused. Filled fields end the demo and create the
 * user.
 */
package com.evmemex.signup

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evmemex.DeviceState
import com.evmemex.Screen
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
import com.evmemex.auth.isDemo
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.DemoToTrialParam
import com.evmemex.network.response.ResponseException
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** When the server offers deferred sign-up, the landing starts a demo that reaches Main; its sign-up link converts it to an account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.signup.DemoTest"])
class DemoTest {

    @Test
    fun aDemoFromTheLandingIsConvertedToAnAccount() {
        val server = LocalServer.start()
        // This is set before the first start, so the landing is built with the server's deferred
        // sign-up offer.
        server.deferredSignUp = true
        DeviceState.install()
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The landing is built from the intent MainActivity started, which nextStartedActivity
        // takes off the queue.
        val landing = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(start).nextStartedActivity).setup().get()

        // Get started makes the demo; Not now goes on to Main.
        val getStarted = Screen.await(landing) { landing.findViewById<TextView>(R.id.primary_action)?.takeIf { it.text.isNotEmpty() } }
        // Both texts are CharSequence, so they are turned into strings before being compared.
        assertEquals(listOf("Get started", "Log in"), listOf(getStarted.text, landing.findViewById<TextView>(R.id.secondary_action).text).map { it.toString() })
        Screen.tap(getStarted)
        // The test goes on only once a session exists and that session is a demo.
        Screen.waitFor { Session.isLoggedIn && Session.currentAccount.isDemo }
        // The secondary action is awaited again until it is shown, after the demo has been made.
        Screen.tap(Screen.await(landing) { landing.findViewById<View>(R.id.secondary_action)?.takeIf { it.isShown } })
        val demo = Robolectric.buildActivity(MainActivity::class.java, Shadows.shadowOf(landing).nextStartedActivity).setup().get()
        Screen.await(demo) { demo.findViewById<View>(R.id.navigation) }

        // The sign-up link opens the conversion page: Sign up shows its email and password fields, which convert nothing
        // while empty, on the page or on the server; filled in, they convert the demo.
        val link = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("i2g://navigate/sign_up"))).setup().get()
        // peek leaves the started intent in the queue, so the next line can still take it.
        Screen.waitFor { Shadows.shadowOf(link).peekNextStartedActivity() != null }
        val signUp = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(link).nextStartedActivity).setup().get()
        Screen.tap(Screen.await(signUp) { signUp.findViewById<View>(R.id.primary_action) })
        val email = Screen.await(signUp) { signUp.findViewById<TextView>(R.id.email)?.takeIf { it.isShown } }
        Screen.tap(signUp.findViewById(R.id.primary_action))
        // A fixed five rounds of idling and sleeping gives the empty submit time to act. There is
        // no change to wait for, because nothing should change.
        repeat(5) { Screen.idle(); Thread.sleep(100) }
        // single() also fails unless the server holds exactly one company.
        assertTrue(Session.currentAccount.isDemo && server.companies.values.single().demo)
        // blockingFirst throws the server's refusal, and runCatching keeps it as the result.
        val refused = runCatching { I2gDI.koin.get<ApiManager>().demoToTrial(DemoToTrialParam.Password("owner@example.com", "")).blockingFirst() }
        // The cast fails the test if the error is anything other than a ResponseException.
        assertEquals("Enter your email and a password.", (refused.exceptionOrNull() as ResponseException).errorResponse.error.description)
        email.text = "owner@example.com"
        // apply checks that the password field is shown before text is typed into it.
        signUp.findViewById<TextView>(R.id.password).apply { assertTrue(isShown) }.text = "s3cret!"
        Screen.tap(signUp.findViewById(R.id.primary_action))
        Screen.waitFor { !Session.currentAccount.isDemo }
        // getValue throws if the server has no user stored under this email.
        assertEquals("owner@example.com", server.users.getValue("owner@example.com").email)
        assertFalse(server.companies.values.single().demo)
    }
}
