package com.evmemex.page

import android.Manifest
import android.app.ActivityThread
import android.content.ContextWrapper
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.evmemex.I2GEnvironment
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.activity.MainActivity
import com.evmemex.di.I2gDI
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.network.auth0.service.Auth0Service
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.services.NappyService
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** Signed in, the start goes from MainActivity through start-up to the Main page's bottom tabs; a tab shows its page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A sandbox of its own (its instrumentation differs from LandingTest's), so the app reads this test's server and account.
@Config(instrumentedPackages = ["com.evmemex.page.Main"])
class MainTest {

    @Test
    fun aStartWithAnAccountShowsTheTabsAndSwitchesThem() {
        LocalServer.start()
        Shadows.shadowOf(ContextWrapper((RuntimeEnvironment.getActivityThread() as ActivityThread).systemContext))
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // As on a device, which always has an id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        // Signed in as log-in leaves it: an account with its tokens, made active.
        val env = I2gDI.koin.get<I2GEnvironment>()
        val keys = env.keys.auth0
        val registered = I2gDI.koin.get<NappyService>().registerAccount(RegisterAccountRequest("main@example.com", "s3cret",
            "Owner", env.authConfig.clientId, env.authConfig.secret, "password")).blockingFirst().body()!!.result
        val login = I2gDI.koin.get<Auth0Service>().login(keys.clientId, keys.secret, "main@example.com", "s3cret",
            keys.authAudience, locale = "en-US").blockingGet().body()!!
        val account = AccountManagerHelper.getOrAddAccount(registered.accountId, registered.userId, "main@example.com", "")!!
        AccountManagerHelper.updateToken(account, login.accessToken, login.refreshToken)
        AccountManagerHelper.setActive(account)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = awaitView<BottomNavigationView>(main, R.id.navigation)
        assertEquals(MainNavigation.NavItem.values().map { main.getString(it.title) },
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        awaitView<View>(main, R.id.swipe_refresh_layout)

        // Home first; the Clients tab shows the client list.
        tabs.selectedItemId = MainNavigation.NavItem.CLIENTS.id
        awaitView<View>(main, R.id.clients_empty_state)
    }

    private fun <T : View> awaitView(activity: MainActivity, id: Int): T {
        for (wait in 0 until 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<T>(id)?.let { return it }
            Thread.sleep(100)
        }
        error("no view ${activity.resources.getResourceEntryName(id)}")
    }
}
