/*
 * Imports a v1 account at the landing, run under Robolectric. The test registers an account on the
 * local server through NappyService, stores its access token on a v1-typed AccountManager entry
 * and adds a second entry with no token. It then launches Main, builds the landing from the intent
 * Main started and pumps the looper until the landing finishes. The assertions check that the
 * session holds the registered account, that no v1 entries remain and that Main comes next.
 */
package com.evmemex.signup

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import com.evmemex.DeviceState
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Signed out with a v1 account on the device, the landing imports it, logs in with it and goes on to Main. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.evmemex.signup.V1ImportTest"])
class V1ImportTest {

    @Test
    fun aV1AccountOnTheDeviceIsImportedAtTheLanding() {
        LocalServer.start()
        DeviceState.install()
        // An account on the server whose v1 token it issued, kept on the device as v1 kept it; beside it an entry without a token.
        val env = I2gDI.koin.get<I2GEnvironment>()
        // blockingFirst waits for the register call, and body()!! expects a successful response
        // carrying the result.
        val registered = I2gDI.koin.get<NappyService>().registerAccount(RegisterAccountRequest("v1@example.com", "s3cret", "Owner",
            env.authConfig.clientId, env.authConfig.secret, "password")).blockingFirst().body()!!.result
        val app = RuntimeEnvironment.getApplication()
        val v1Type = app.getString(R.string.accountmanager_v1_account_type)
        val manager = AccountManager.get(app)
        Account("v1@example.com", v1Type).let {
            manager.addAccountExplicitly(it, null, null)
            // The v1 account type is also used as the token type under which the access token is
            // stored.
            manager.setAuthToken(it, v1Type, registered.accessToken)
        }
        manager.addAccountExplicitly(Account("broken@example.com", v1Type), null, null)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val landing = Robolectric.buildActivity(LoginActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        // Waits up to about 10 s for the landing to finish; if it times out there is no failure
        // here, and the assertions below report it.
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (landing.isFinishing) break
            Thread.sleep(100)
        }
        assertEquals(registered.accountId, Session.currentAccount.accountId)
        // Zero means the entry without a token was removed too, not only the imported one.
        assertEquals(0, manager.getAccountsByType(v1Type).size)
        assertEquals(MainActivity::class.java.name, Shadows.shadowOf(landing).nextStartedActivity.component!!.className)
    }
}
