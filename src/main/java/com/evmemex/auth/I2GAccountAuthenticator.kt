/*
 * Acts as the Android account authenticator: it hands out stored access tokens, renews missing
 * ones with a refresh-token call, and falls back to a login screen. getAuthToken first peeks at
 * the stored token. When that token is null or empty, it subscribes to a per-account stream from
 * getOrCreateRefreshTokenStream and reports the outcome later through success or promptLogin. The
 * refreshTokenStreams map is shared state guarded by its own lock, so concurrent requests for one
 * account reuse a single pending refresh.
 */
package com.evmemex.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evmemex.Session
import com.evmemex.activity.LoginActivity
import com.evmemex.di.DI
import com.evmemex.meaningfulMessage
import com.evmemex.network.ApiManager
import com.evmemex.network.auth0.response.Auth0ResponseException
import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import io.reactivex.Single
import timber.log.Timber

class I2GAccountAuthenticator(
    private val context: Context
) : AbstractAccountAuthenticator(context) {

    private val apiManager: ApiManager = DI.instance()
    /**
     * Holds at most one pending refresh per account; entries are added in
     * getOrCreateRefreshTokenStream and removed when that stream terminates, so every access holds
     * the map's lock.
     */
    private val refreshTokenStreams = mutableMapOf<Account, Single<Auth0TokenResponse>>()

    /**
     * Delivers a token answer to the AccountManager caller; a null authToken is passed through
     * unchanged under KEY_AUTHTOKEN.
     */
    private fun success(
        response: AccountAuthenticatorResponse,
        account: Account,
        authToken: String?
    ) {
        val bundle = Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, authToken)
        }
        response.onResult(bundle)
    }

    private fun promptLogin(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String?,
        reason: String?
    ) {
        val trackPresenter = SimpleTrackingPresenter<TrackingObject>(null)

        // Reading the current session account can throw, so tracking falls back to an account with
        // empty fields instead of aborting the login prompt.
        val customTrackingId: TrackingObject = try {

            TrackingObject.Account(
                Session.currentAccount.userName,
                Session.currentAccount.accountId,
                Session.currentAccount.userId
            )

        } catch (exception: Exception){
            TrackingObject.Account("", "", "")
        }

        trackPresenter.provideTrackable(customTrackingId)
        // Records an automatic sign-out that shows the login prompt; a null reason is tracked as
        // no_reason.
        trackPresenter.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGNED_OUT)){
            put("is_manual", false)
            put("show_login_prompt", true)
            put("reason", reason ?: "no_reason")
        }

        val intent = Intent(context, LoginActivity::class.java).apply {
            putExtra("ArgsAccountType", account.type)
            putExtra("ArgsAuthtokenType", authTokenType)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        }
        // Answering with KEY_INTENT instead of a token tells the caller to launch LoginActivity,
        // which also receives the original response.
        val bundle = Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
        response.onResult(bundle)
    }

    private fun getOrCreateRefreshTokenStream(account: Account): Single<Auth0TokenResponse> {
        return synchronized(refreshTokenStreams) {
            // getOrPut returns the existing stream when a refresh for this account is already
            // pending, so a second caller attaches to it instead of issuing another request.
            refreshTokenStreams.getOrPut(account) {
            val refreshToken = account.refreshToken
            val regainAccessTokenStream = when {
                refreshToken.isNullOrEmpty() -> {
                    // Reading the account id may itself fail on a broken account
                    val message = try {
                        "Account ${account.accountId} contains invalid (null or empty) refresh token"
                    } catch (e: Exception) {
                        "Account with UNKNOWN id contains invalid (null or empty) refresh token - due to $e"
                    }
                    // Fails the stream without any network call; getAuthToken's error handler then
                    // turns this failure into a login prompt.
                    Single.error(IllegalArgumentException(message))
                }
                else -> apiManager.refreshToken(refreshToken, account.accountId)
            }
            // cache makes the chain run once and replays its single result to every subscriber, so
            // the token update and error logging happen once per refresh rather than once per
            // caller.
            regainAccessTokenStream
                .doFinally {
                    // Dropping the entry once the refresh succeeds or fails lets the next
                    // getAuthToken call start a new request instead of replaying a finished cached
                    // result.
                    synchronized(refreshTokenStreams) {
                        refreshTokenStreams.remove(account)
                    }
                }
                .doOnSuccess { authTokenResponse ->
                    AccountManagerHelper.updateToken(
                        account,
                        authTokenResponse.accessToken,
                        authTokenResponse.refreshToken
                    )
                }
                .doOnError { error ->
                    Timber.e(error, "Error while refreshing auth token")

                    // If exception came from http request
                    if(error is Auth0ResponseException && error.response.code == 400) {
                        // A 400 response passes null for both stored tokens; other errors leave
                        // them as they were.
                        AccountManagerHelper.updateToken(
                            account,
                            null,
                            null
                        )
                    }
                }
                .cache()
            }
        }
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String?
    ): Bundle {
        throw UnsupportedOperationException("not implemented")
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<out String>?
    ): Bundle {
        throw UnsupportedOperationException("not implemented")
    }

    override fun getAuthTokenLabel(authTokenType: String?): String {
        throw UnsupportedOperationException("not implemented")
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle?
    ): Bundle {
        throw UnsupportedOperationException("not implemented")
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        throw UnsupportedOperationException("not implemented")
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle {
        // Always defers to LoginActivity, flagged to set up a new account, and returns the intent
        // directly instead of through response.
        val intent = Intent(context, LoginActivity::class.java).apply {
            putExtra("ArgsAccountType", accountType)
            putExtra("ArgsAuthtokenType", authTokenType)
            putExtra("ArgsSetupNewAccount", true)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        }
        return Bundle().apply {
            putParcelable(AccountManager.KEY_INTENT, intent)
        }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        // A null or empty peeked token sends the request down the refresh path; any other value is
        // returned at once.
        val authToken = AccountManagerHelper.ACCOUNT_MANAGER.peekAuthToken(account, authTokenType)
        when {
            authToken.isNullOrEmpty() -> {
                getOrCreateRefreshTokenStream(account)
                    .doOnSubscribe {
                        // Tells AccountManager the answer will arrive later, since it comes
                        // asynchronously through success or promptLogin.
                        response.onRequestContinued()
                    }
                    .subscribe(
                        { authTokenResponse ->
                            success(
                                response = response,
                                account = account,
                                authToken = authTokenResponse.accessToken
                            )
                        },
                        { error ->
                            promptLogin(
                                response = response,
                                account = account,
                                authTokenType = authTokenType,
                                reason = error.meaningfulMessage
                            )
                        }
                    )
            }
            else -> {
                success(
                    response = response,
                    account = account,
                    authToken = authToken
                )
            }
        }
        // Returning null signals that the result is delivered through response, which both
        // branches use.
        return null
    }
}
