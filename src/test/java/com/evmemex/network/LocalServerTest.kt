/*
 * Exercises the app's Retrofit services end to end against the local server, using the app's own
 * start-up wiring and the services it puts in Koin. The single test runs in a fixed order.
 * Registration yields the account id that the company list must match, and the login's tokens are
 * stored on the account before any sync call. The refresh token is revoked last, so the
 * authenticator's token request ends in asking for log-in.
 */
package com.evmemex.network

import android.Manifest
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.evmemex.I2GApp
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.I2GAccountAuthenticator
import com.evmemex.auth.refreshToken
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Invoice
import com.evmemex.di.I2gDI
import com.evmemex.network.auth0.response.Auth0ErrorResponse
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.network.auth0.service.Auth0Service
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The app's Retrofit services, as the app's start wires them, against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalServerTest {

    @Test
    fun registersLogsInAndSyncsThroughTheAppsServices() {
        // Started before the app's wiring and any service call, so every request below has a
        // server to reach.
        LocalServer.start()
        val application = RuntimeEnvironment.getApplication()
        // The program's own wiring, as the app starts (once per process), with the permissions an install grants.
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        I2GApp.initialize(application)
        val env = I2gDI.koin.get<I2GEnvironment>()
        val nappy = I2gDI.koin.get<NappyService>()
        val auth0 = I2gDI.koin.get<Auth0Service>()
        val gson = I2gDI.koin.get<Gson>()
        val keys = env.keys.auth0

        // blockingFirst takes the register call's first emission, and body()!! fails the test on
        // an empty body; result carries the accountId and userId used later for the company check
        // and the stored account.
        val registered = nappy.registerAccount(RegisterAccountRequest("owner@example.com", "s3cret", "Owner",
            env.authConfig.clientId, env.authConfig.secret, "password")).blockingFirst().body()!!.result

        // Logs in with the same email and password as registered; its access token is the Bearer
        // for the accounts call and, with its refresh token, is stored on the account below.
        val login = auth0.login(keys.clientId, keys.secret, "owner@example.com", "s3cret", keys.authAudience, locale = "en-US").blockingGet()
        val companies = nappy.accounts("Bearer ${login.body()!!.accessToken}").blockingGet().body()!!.accounts
        // Exactly one company, the registered one, is expected, so an extra or duplicate account
        // makes the lists differ.
        assertEquals(listOf(registered.accountId), companies.map { it.accountId })

        // A wrong password does not throw: blockingGet still returns the response, whose error
        // body is parsed with the app's Gson and mapped to a known description.
        val refused = auth0.login(keys.clientId, keys.secret, "owner@example.com", "wrong", keys.authAudience, locale = "en-US").blockingGet()
        val error = gson.fromJson(refused.errorBody()!!.charStream(), Auth0ErrorResponse::class.java)
        assertEquals(Auth0KnownErrorDescription.LOGIN_INVALID_CREDENTIAL,
            Auth0KnownErrorDescription.fromDescription(error.errorDescription))

        // Signed in: the authentication interceptor sends the stored token with each sync call.
        val account = AccountManagerHelper.getOrAddAccount(registered.accountId, registered.userId, "owner@example.com", "")!!
        AccountManagerHelper.updateToken(account, login.body()!!.accessToken, login.body()!!.refreshToken)
        Session.onAccountChange(account)
        // The client and invoice are built from JSON with the app's Gson; the server's reply
        // supplies the serverId that the lists below are matched on.
        val client = gson.fromJson("""{"local_id":"c1","header":{},"content":{"billing_name":"Acme"},"totals":[]}""", Client::class.java)
        val savedClient = nappy.createClient(client).execute().body()!!.entity
        val invoice = gson.fromJson("""{"local_id":"i1","header":{},"content":{}}""", Invoice::class.java)
        val savedInvoice = nappy.createInvoice(SaveInvoiceRequest(invoice,
            EntityDependencies.Document(null, null, null, null, null))).execute().body()!!.entity

        // Each list response is run through validate() before its entities are compared.
        val clients = nappy.clients().execute().body()!!.apply { validate() }.entities
        assertEquals(listOf(savedClient.serverId), clients.map { it.serverId })
        assertEquals("Acme", clients.single().content.billingName)
        val invoices = nappy.invoiceSummaries().execute().body()!!.apply { validate() }.entities
        assertEquals(listOf(savedInvoice.serverId), invoices.map { it.serverId })
        // The full invoice is fetched by the server id from the save; only the call's success is
        // checked.
        assertTrue(nappy.invoice(savedInvoice.serverId!!).execute().isSuccessful)

        // Its refresh token revoked, the company's sign-in is refused a refresh: no token stays stored and log-in is asked for.
        auth0.revokeToken(keys.clientId, keys.secret, login.body()!!.refreshToken!!).blockingGet()
        // The cached access token is dropped, so getAuthToken cannot simply return it and must try
        // the revoked refresh token.
        AccountManagerHelper.invalidateAuthToken(login.body()!!.accessToken)
        // The authenticator answers through a Binder callback, possibly on another thread; the
        // blocking queue hands the Bundle over, and poll waits up to 30 seconds, with !! failing
        // the test if nothing came.
        val answers = LinkedBlockingQueue<Bundle>()
        I2GAccountAuthenticator(application).getAuthToken(AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { answers.add(value) }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = Unit
        }), account, account.type, null)
        val answer = answers.poll(30, TimeUnit.SECONDS)!!
        assertEquals(LoginActivity::class.java.name, answer.getParcelable<Intent>(AccountManager.KEY_INTENT)!!.component!!.className)
        assertNull(account.refreshToken)
    }
}
