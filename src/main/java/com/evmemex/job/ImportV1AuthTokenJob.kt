/*
 * Moves v1 accounts held by AccountManagerHelper to the current account scheme. Each stored email
 * and v1 token is exchanged through the authentication service for a list of company accounts.
 * Each company account is got or added as an Android account, given the v1 token and marked as not
 * needing login. If no account is active, the first migrated account is then logged in. The v1
 * entries are removed only when no email threw. The singleInstanceBy key keeps at most one copy of
 * this job waiting in the queue.
 */
package com.evmemex.job

import android.accounts.Account
import com.birbit.android.jobqueue.Params
import com.evmemex.Session
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.needsLogin
import com.evmemex.auth.setV1AuthToken
import com.evmemex.di.LazyInjector
import com.evmemex.jwt.JwtUtils
import com.evmemex.network.ApiManager
import com.evmemex.network.request.Credential
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.AuthenticationService
import timber.log.Timber

class ImportV1AuthTokenJob : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork().singleInstanceBy("v1_migration")
) {

    private val authService: AuthenticationService by LazyInjector.instance()
    private val apiManager: ApiManager by LazyInjector.instance()

    override fun onRunWithContext() {

        // get all v1 accounts from account manager
        val instalogAccounts = AccountManagerHelper.getV1Accounts()
        if (instalogAccounts.isNullOrEmpty()) {
            return
        }

        var loginAccount: Account? = null
        var migrationFailed = false
        for ((email, v1AuthToken) in instalogAccounts) {
            // Entries missing an email or token are skipped without setting migrationFailed, so
            // they are still removed at the end.
            if (email.isNullOrBlank() || v1AuthToken.isNullOrBlank()) {
                continue
            }

            try {
                val authToken = "authToken=$v1AuthToken"
                val credential = Credential.GetAccounts(Credential.EmailPassInfo(email!!, "fakepass")).asMap().toMutableMap()
                val response = authService.authenticateWithV1Token(authToken, credential).blockingGet()
                response.throwIfError()
                // an account without a usable result stops the whole migration
                val authResult = response.bodyOrThrow()
                    .authenticationResult ?: return
                val accounts = authResult.accounts
                // Returning here also skips the login and the v1 removal below, even for accounts
                // migrated in earlier iterations.
                if (accounts == null || accounts.isEmpty()) {
                    return
                }

                val userId = JwtUtils.decode(authResult.accessToken).payload.userId

                for (account in authResult.accounts) {
                    // An account that cannot be got or added is skipped without marking a failure.
                    val androidAccount = AccountManagerHelper.getOrAddAccount(
                        account.accountId, userId, email, account.companyName
                    ) ?: continue

                    androidAccount.setV1AuthToken(v1AuthToken!!)
                    androidAccount.needsLogin = false

                    // Only the first account of the first email that succeeds becomes the login
                    // candidate.
                    if (loginAccount == null) {
                        loginAccount = androidAccount
                    }
                }
            } catch (e: Exception) {
                // The loop goes on to the next email, but the v1 entries will be kept.
                Timber.e(e, "Failed to migrate user $email")
                migrationFailed = true
            }
        }

        // Login is tried only when no account is active, so an existing session is left alone.
        if (Session.currentAccount == AccountManagerHelper.NO_ACCOUNT && loginAccount != null) {
            // blockingGet holds the job thread until login ends, and a login error thrown here
            // stops the v1 removal below.
            apiManager.login(loginAccount, "fakepass").blockingGet()
        }

        // Skipped when some accounts threw, so their v1 tokens are kept for a later run.
        if (!migrationFailed) {
            AccountManagerHelper.removeV1Accounts()
        }
    }

    override fun onAdded() {}
}
