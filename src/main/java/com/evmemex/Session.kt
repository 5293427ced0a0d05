/*
 * Session is a singleton that tracks the active Android account and runs the logout flow. init()
 * must run first: it wires Bus.Auth events into onEvent and account-list changes into
 * currentAccount. Setting currentAccount rebuilds the injection scope and tracking wrapper and
 * broadcasts AccountSwitched. A Logout event flows through checkConnection, logout (token
 * revocation) and updatePushToken. handleLogout then either cancels with a snackbar or runs
 * logoutUser, which records the sign-out and clears the account.
 */
package com.evmemex

import android.accounts.Account
import android.annotation.SuppressLint

import com.birbit.android.jobqueue.JobManager
import com.evmemex.auth.AccountHolder
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.active
import com.evmemex.auth.accountId
import com.evmemex.auth.isDemo
import com.evmemex.auth.isLoggedIn
import com.evmemex.auth.needsLogin
import com.evmemex.auth.refreshToken
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.datastore.R
import com.evmemex.di.InjectorContextScopeProvider
import com.evmemex.di.instance
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.network.auth0.service.Auth0Service
import com.evmemex.push.UpdatePushTokenJob
import com.evmemex.rx.Bus
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.RxSchedulers
import com.evmemex.tracking.AccountTrackingWrapper
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.providers.TrackingSession

import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

/**
 * This is the root of the authentication logic for the application.
 */
object Session : InjectorContextScopeProvider {
    private val tracking: Tracking by instance()
    private val rxNetwork: RxNetwork by instance()
    private val jobManager: JobManager by instance()
    private val apiService: Auth0Service by instance()
    private val schedulers: RxSchedulers by instance()
    private val environment: I2GEnvironment by instance()

    /**
     * The setter replaces contextScope and the tracking wrapper only when the account actually
     * differs. It sends AccountSwitched on any change, and also when the same account is set again
     * while it needs login.
     */
    var currentAccount = AccountManagerHelper.NO_ACCOUNT
        private set(value) {
            val accountChanged: Boolean = if (field != value) {
                field = value
                contextScope = AccountHolder(value)
                currentAccountTrackingWrapper = AccountTrackingWrapper(value)
                true
            } else {
                false
            }
            if (accountChanged || value.needsLogin) {
                // Also notify when the unchanged account needs to log in again
                Bus.Auth.send(Bus.Auth.Event.AccountSwitched(value))
            }
        }

    /**
     * Starts from NO_ACCOUNT and is replaced only by the currentAccount setter, so tracking always
     * sees the latest account.
     */
    private var currentAccountTrackingWrapper: AccountTrackingWrapper =
        AccountTrackingWrapper(currentAccount)

    override var contextScope = AccountHolder(currentAccount)

    val isLoggedIn: Boolean
        get() = currentAccount.isLoggedIn

    /**
     * Reads currentAccountTrackingWrapper on each call rather than capturing it, so callers follow
     * account switches without re-fetching this object.
     */
    val trackingSession = object : TrackingSession {
        override fun currentAccount(): AccountTrackingWrapper = currentAccountTrackingWrapper

        override val isLoggedIn: Boolean
            get() = this@Session.isLoggedIn
    }

    fun setActiveAccount(account : Account) {
        // currentAccount is not set here directly; it moves when the accounts() stream subscribed
        // in init emits a list with this account active.
        Ui.execute { AccountManagerHelper.setActive(account) }
    }

    /**
     * Subscribes to auth events and to changes of the active account.
     */
    @SuppressLint("CheckResult")
    fun init() {
        // switchMap drops the chain still running for an earlier event when a new one arrives, so
        // a second Logout restarts the flow. CancelLogout sent by handleLogout also arrives here
        // and maps to an empty stream.
        Bus.Auth.asObservable()
            .switchMap { event ->
                this.onEvent(event)
            }
            .subscribe(
                { Timber.d("Processed auth event: $it") },
                { throwable ->
                    Timber.e(throwable, "Error processing Auth event")
                }
            )

        // Takes the first account that is active or is NO_ACCOUNT. A list with neither yields
        // null, which mapNotNull drops, leaving currentAccount unchanged.
        AccountManagerHelper.accounts().mapNotNull { accounts ->
            accounts.firstOrNull { it.active || it == AccountManagerHelper.NO_ACCOUNT }
        }.subscribe { newActiveAccount ->
            onAccountChange(newActiveAccount)
        }
    }

    fun onAccountChange(account: Account) {
        Timber.w("onAccountChange(): " + account)
        currentAccount = account
    }

    /**
     * Only Logout does work; every other auth event completes at once with no emission.
     */
    internal fun onEvent(event: Bus.Auth.Event): Observable<Unit> {
        /* use this function to handle responding to auth related events */

        return when (event) {
            is Bus.Auth.Event.Logout -> {
                // Each flatMapSuccessful step runs only if the previous result was Successful. For
                // example, when offline, NetworkError skips revocation and the push-token job and
                // goes straight to handleLogout.
                checkConnection()
                    .flatMapSuccessful { logout() }
                    .flatMapSuccessful { updatePushToken() }
                    .flatMap(this::handleLogout)
                    .toObservable()
            }
            else -> Observable.empty()
        }
    }

    /**
     * Every failure case sends CancelLogout and a generic-error snackbar, and only LogoutError
     * passes its throwable along. All branches return a Single of Unit, so failures never error
     * the Bus.Auth subscription.
     */
    internal fun handleLogout(result: SessionResults): Single<Unit> = when (result) {
        is SessionResults.TokenInvalidationError,
        is SessionResults.NetworkError -> {
            Bus.Auth.send(Bus.Auth.Event.CancelLogout)
            Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                    null,
                    StringInfo(R.string.generic_error)
                )
            )
            Single.just(Unit)
        }
        is SessionResults.LogoutError -> {
            Bus.Auth.send(Bus.Auth.Event.CancelLogout)
            Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                    result.error,
                    StringInfo(R.string.generic_error)
                )
            )
            Single.just(Unit)
        }
        is SessionResults.Successful -> {
            logoutUser()
        }
    }

    /**
     * The account's name and ids are read for tracking before AccountManagerHelper.logout clears
     * the account. The callable's value is Unit from the final Timber call, and it runs on the io
     * scheduler.
     */
    private fun logoutUser() = Single.fromCallable {
        val trackingPresenter = SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.ACCOUNT_SIGN_IN)

        trackingPresenter.provideTrackable(
            TrackingObject.Account(
                currentAccount.userName,
                currentAccount.accountId,
                currentAccount.userId
            )
        )

        trackingPresenter.trackAction(
            TrackingAction.CustomAction(
                InputIdentifier.CustomActions.SIGNED_OUT
            )
        ) {
            put("is_manual", true)
        }

        tracking.logout()

        AccountManagerHelper.logout(currentAccount)

        Timber.d("Successfully processed logout event")
    }.subscribeOn(schedulers.io())

    /**
     * Maps connectivity to Successful(true) or NetworkError; an error from currentConnection
     * itself is not converted and propagates.
     */
    private fun checkConnection(): Single<SessionResults> {
        val currentConnection: Single<Boolean> = rxNetwork.currentConnection()

        return currentConnection.flatMap { connected: Boolean ->
            if (connected) {
                Single.just(SessionResults.Successful(connected))
            } else {
                Single.just(SessionResults.NetworkError)
            }
        }
    }

    /**
     * Any revocation error becomes LogoutError, so the chain never errors here and handleLogout
     * decides the outcome.
     */
    internal fun logout(): Single<SessionResults> {
        val refreshToken = currentAccount.refreshToken
        if (refreshToken != null) {
            return apiService.revokeToken(
                environment.keys.auth0.clientId,
                environment.keys.auth0.secret,
                refreshToken
            )
                .subscribeOn(schedulers.io())
                .map<SessionResults> {
                    SessionResults.Successful(Unit)
                }
                .onErrorResumeNext { error: Throwable ->
                    Single.just(SessionResults.LogoutError(error))
                }
        } else {
            // Without a refresh token the chain gives a LogoutError carrying this exception, so
            // handleLogout cancels the logout.
            return Single.just(SessionResults.LogoutError(Exception("user not logged in")))
        }
    }

    internal fun updatePushToken(): Single<SessionResults> {
        // onCompleteEmitUnit turns job completion into a Unit emission, which maps to Successful.
        val jobObservable: Observable<Unit> = jobManager.fancyAddRxJobInBackground(
            UpdatePushTokenJob(true)
        ).onCompleteEmitUnit()

        // A job error becomes TokenInvalidationError. If nothing is emitted, single supplies
        // Successful(Unit) as the default.
        return jobObservable.map<SessionResults> { result: Unit ->
            SessionResults.Successful(result)
        }
            .onErrorResumeNext(Observable.just<SessionResults>(SessionResults.TokenInvalidationError))
            .single(SessionResults.Successful(Unit))
    }

    // region helpers
    private fun <T : SessionResults> Single<T>.flatMapSuccessful(func: (T) -> Single<out T>): Single<T> {
        // Non-Successful results pass through unchanged, so the first failure is carried to the
        // end of the chain.
        return flatMap { value: T ->
            if (value is SessionResults.Successful) {
                func(value)
            } else {
                Single.just(value)
            }
        }
    }
    // endregion

    internal sealed class SessionResults {
        /**
         * The payload is never read by this code; only the type is checked.
         */
        data class Successful(val data: Any) : SessionResults()
        object NetworkError : SessionResults()
        object TokenInvalidationError : SessionResults()
        class LogoutError(val error: Throwable) : SessionResults()
    }

    /**
     * For view models whose actions a demo account may not take: the demo handler gets the value
     * instead, and the value goes no further.
     */
    interface AccountFilter {
        /**
         * isDemo is checked per item, so a later account switch affects later items. For a demo
         * account each item goes to demoHandler and is filtered out; other accounts pass it on
         * untouched.
         */
        fun <T : Any> Observable<T>.withDemoAccountHandler(demoHandler: (T?) -> Unit): Observable<T> = filter {
            if (currentAccount.isDemo) demoHandler(it)
            !currentAccount.isDemo
        }
    }
}
