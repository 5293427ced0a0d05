package com.evmemex

import android.Manifest
import android.accounts.Account
import android.app.ActivityThread
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.di.I2gDI
import com.evmemex.network.auth0.service.Auth0Service
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.services.NappyService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device state that the start command and the tests of the start share, set as an install and a log-in leave it. */
object DeviceState {

    /** The device's id set, the manifest's network permissions granted, as an install does, the device online (Robolectric's default
     *  network lacks the internet capability; the app reads it once per sandbox, so this comes before the app starts), and the app's content providers created. */
    fun install() {
        val system = ContextWrapper((RuntimeEnvironment.getActivityThread() as ActivityThread).systemContext)
        Shadows.shadowOf(system).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = system.getSystemService(ConnectivityManager::class.java)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { Shadows.shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // As on a device, which always has an id.
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // As the app's process starts on a device: the manifest's content providers are created (Firebase starts in its own).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Signed in as log-in leaves it: a company registered on the app's server, stored with its tokens and made active. */
    fun signIn(email: String): Account {
        val env = I2gDI.koin.get<I2GEnvironment>()
        val keys = env.keys.auth0
        val registered = I2gDI.koin.get<NappyService>().registerAccount(RegisterAccountRequest(email, "s3cret", "Owner",
            env.authConfig.clientId, env.authConfig.secret, "password")).blockingFirst().body()!!.result
        val login = I2gDI.koin.get<Auth0Service>().login(keys.clientId, keys.secret, email, "s3cret", keys.authAudience,
            locale = "en-US").blockingGet().body()!!
        val account = AccountManagerHelper.getOrAddAccount(registered.accountId, registered.userId, email, "")!!
        AccountManagerHelper.updateToken(account, login.accessToken, login.refreshToken)
        AccountManagerHelper.setActive(account)
        return account
    }
}
