/*
 * Loads the account details and the user from the service with two synchronous calls, then saves
 * both locally. The user's email then becomes the account's user name. Each call goes through
 * throwIfError and bodyOrThrow, so a failed response ends the run before anything is saved.
 */
package com.evmemex.settings.job

import com.birbit.android.jobqueue.Params
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.userName
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.plus
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class FetchAccountDetailsJob : BaseJob(Params(Priority.UI.ordinal).requireNetwork()) {
    private val accountDetailsDao: AccountDetailsDao by di.providerDelegate()
    private val userDao: UserDao by di.providerDelegate()
    private val api: NappyService by di.providerDelegate()

    override fun onRunWithContext() {
        val accountDetails = api.accountDetails()
            .execute()
            .throwIfError()
            .bodyOrThrow()
            .accountDetails
        val user = api.user().execute().throwIfError().bodyOrThrow().user

        // Both replaces are joined with plus and synced together. Nothing is written until both
        // network calls have succeeded.
        accountDetailsDao.replace(accountDetails)
            .plus(userDao.replace(user))
            .sync()

        // The user is read back from the store after the sync, not taken from the response.
        userDao.getOrCreate().sync().let {
            val userName = it.result.email
            contextScope.account.userName = userName
            AccountManagerHelper.notifyChanges()
        }
    }

    override fun onAdded() {
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }
}
