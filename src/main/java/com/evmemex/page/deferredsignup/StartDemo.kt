/*
 * Signs the device in to a demo account. It authenticates with the demo credential map, decodes
 * the returned access token, then registers the account on the device, stores its tokens and makes
 * it active. After that it runs the startup flow. The chain runs on the io scheduler and reports
 * completion on the main thread, and nothing happens until it is subscribed.
 */
package com.evmemex.page.deferredsignup

import com.birbit.android.jobqueue.JobManager
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.StartupPresenter
import com.evmemex.auth.demo
import com.evmemex.auth.needsLogin
import com.evmemex.auth.v1AuthToken
import com.evmemex.di.LazyInjector
import com.evmemex.jwt.JwtUtils
import com.evmemex.network.request.Credential
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.AuthenticationService
import com.evmemex.tracking.Tracking

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class StartDemo(
        private val auth: AuthenticationService
) {

    private val jobManager: () -> JobManager by LazyInjector.provider()

    private val tracking: () -> Tracking by LazyInjector.provider()


    /**
     * If throwIfError or bodyOrThrow throws, the Completable fails before any account on the
     * device is created or changed.
     */
    fun createDemoAccount(): Completable = auth.authenticate(Credential.Demo.asMap().toMutableMap()).map { response ->
        response.throwIfError()
        response.bodyOrThrow().authenticationResult
    }
            // registers the demo account on the device and makes it the active one
            .map { authenticationResult ->
                Timber.d("Creating Demo Account")

                // Only the first account is used, and first() throws on an empty list, which fails
                // the chain.
                val account = authenticationResult.accounts.first()

                val accessToken = authenticationResult.accessToken

                val jwt = JwtUtils.decode(accessToken)

                Timber.v("Access Token Parsed: ${jwt.payload.name}(${jwt.payload.userId}): ${account.companyName}(${account.accountId}, ${account.planName})")

                // The !! turns a null result into an exception, so the tokens are never stored on
                // a missing account.
                val systemAccount = AccountManagerHelper.getOrAddAccount(
                        account.accountId,
                        jwt.payload.userId,
                        jwt.payload.name,
                        account.companyName
                )!!
                AccountManagerHelper.updateToken(systemAccount, accessToken, authenticationResult.refreshToken)
                // These flags are set after the tokens are stored and before setActive is called,
                // so the account is marked as logged in and as a demo with no v1 token by the time
                // it is made active.
                systemAccount.needsLogin = false
                systemAccount.v1AuthToken = null
                systemAccount.demo = true
                AccountManagerHelper.setActive(systemAccount)
            }
            .ignoreElement()
            .andThen(Completable.fromObservable(StartupPresenter().handleStartup(Unit)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
