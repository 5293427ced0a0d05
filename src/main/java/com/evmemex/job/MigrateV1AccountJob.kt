/*
 * Migrates a v1 account on the server as a job that needs network and is queued as a single
 * instance per account id. It sends the local settings in the migration request and passes the
 * response to throwIfError. Only after that does it clear the matching account's v1 migration data
 * and auth token.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.clearV1MigrationData
import com.evmemex.auth.setV1AuthToken
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.request.SettingsPayload
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.AuthenticationService

class MigrateV1AccountJob(private val accountId: String)
    : BaseJob(Params(Priority.NORMAL.ordinal)
    .requireNetwork()
    .singleInstanceBy("v1_account_migration_$accountId")) {

    private val authService by LazyInjector.instance<AuthenticationService>()
    private val settingsDao by LazyInjector.instance<SettingsDao>()

    override fun onAdded() { }

    override fun onRunWithContext() {
        val settings = settingsDao.getSettings().sync().result

        authService.migrateAccount(SettingsPayload(settings)).execute().throwIfError()

        // Cleanup is skipped when no account matches the id.
        val account = AccountManagerHelper.getAccount(accountId)
        if (account != AccountManagerHelper.NO_ACCOUNT) {
            account.clearV1MigrationData()
            account.setV1AuthToken(null)
        }
    }
}
