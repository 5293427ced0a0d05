package com.evmemex.job

import android.Manifest
import android.app.Application
import com.birbit.android.jobqueue.JobManager
import com.evmemex.I2GApp
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.EphemeralClientDao
import com.evmemex.di.I2gDI
import com.evmemex.di.getDI
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.services.NappyService
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** Background sync through the app's job queue: a client saved locally goes up, the server's clients come down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncTest {

    @Test
    fun aSavedClientIsSentAndTheServersClientsAreListed() {
        // Shares LocalServerTest's sandbox: the app starts once, against the first server started there (left running).
        LocalServer.start()
        val application = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        I2GApp.initialize(application)
        val env = I2gDI.koin.get<I2GEnvironment>()
        val nappy = I2gDI.koin.get<NappyService>()
        val registered = nappy.registerAccount(RegisterAccountRequest("sync@example.com", "s3cret", "Sync",
            env.authConfig.clientId, env.authConfig.secret, "password")).blockingFirst().body()!!.result
        val account = AccountManagerHelper.getOrAddAccount(registered.accountId, registered.userId, "sync@example.com", "")!!
        AccountManagerHelper.updateToken(account, registered.accessToken, registered.refreshToken)
        Session.onAccountChange(account)
        val jobManager = getDI().instance<JobManager>()
        val clientDao = getDI().instance<ClientDao>()

        // As the client editor saves: the edit is committed to the store, then the save job is queued.
        val editor = getDI().instance<EphemeralClientDao>()
        val id = editor.create { it.content.billingName = "Acme" }.let { it.sync(); it.createdId }
        editor.commit(id).sync()
        assertTrue(jobManager.fancyAddRxJobInBackground(SaveClientJob(id), submitImmediately = true, runOnMainThread = false)
            .blockingAwait(20, TimeUnit.SECONDS))
        val serverId = clientDao[id].sync().result!!.serverId!!
        assertEquals("Acme", nappy.client(serverId).execute().body()!!.entity.content.billingName)

        // A client put on the server elsewhere reaches the store through the list job.
        nappy.createClient(I2gDI.koin.get<Gson>().fromJson("""{"local_id":"other","header":{},"content":{"billing_name":"Beta"},"totals":[]}""",
            Client::class.java)).execute()
        assertTrue(jobManager.fancyAddRxJobInBackground(ListClientJob(), submitImmediately = true, runOnMainThread = false)
            .blockingAwait(20, TimeUnit.SECONDS))
        val names = clientDao.all(Client.Sorting()).sync().result.map { it.content.billingName }
        assertEquals(listOf("Acme", "Beta"), names)
    }
}
