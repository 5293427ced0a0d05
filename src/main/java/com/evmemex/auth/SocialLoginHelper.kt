/*
 * Signs the user in through Auth0's browser login for a chosen social connection, then looks up
 * the user's profile with the returned access token. Every outcome goes into one subject as a
 * LoginResult: Success, Cancel or Failure. login starts the flow, profile fetches the user info,
 * and loginResult exposes the stream. Because a PublishSubject does not replay, callers should
 * subscribe before calling login or they miss that attempt's result.
 */
package com.evmemex.auth

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.evmemex.I2GEnvironment
import com.evmemex.StringInfo
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.LoginResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * contextProvider is called each time login starts, so the context is taken when the flow begins,
 * not when the helper is built.
 */
class SocialLoginHelper(private val contextProvider: () -> Context) {

    /**
     * stringValue is the connection name given to withConnection, and it is copied into
     * FailureData.
     */
    enum class Connection(val stringValue: String) {
        GOOGLE("google-oauth2"),
        APPLE("apple"),
        FACEBOOK("facebook")
    }

    sealed class LoginResult {
        data class Success(
            val email: String,
            val accessToken: String,
            val refreshToken: String,
        ) : LoginResult()

        object Cancel : LoginResult()

        data class Failure(
            val error: AuthenticationException,
            val failureData: FailureData? = null,
        ) : LoginResult()
    }

    /**
     * Built only for failures that are not cancellations and only when login got a non-null
     * tmxSessionId.
     */
    data class FailureData(
        val tmxSessionId: String,
        val connection: String,
    )

    data class SocialLoginData(
        val email: String = "",
        val accessToken: String = "",
        val refreshToken: String = "",
        val accounts: List<LoginResponse.CompanyAccount> = listOf(),
    )

    /**
     * Both are fetched from the DI container during construction; the cast throws if the container
     * yields something else.
     */
    private val env: I2GEnvironment = getDI().instanceFromType(I2GEnvironment::class, null) as I2GEnvironment
    private val auth0: Auth0 = getDI().instanceFromType(Auth0::class, null) as Auth0
    private val scheme = StringInfo(R.string.auth0_sso_scheme).toString()
    /**
     * offline_access is what makes Auth0 issue a refresh token; without it refreshToken comes back
     * null and every login ends as Failure.
     */
    private val scope = "openid profile email offline_access"

    /**
     * A PublishSubject reaches only current subscribers, so results emitted before subscription
     * are dropped.
     */
    internal val loginResultSubject: PublishSubject<LoginResult> =
        PublishSubject.create<LoginResult>()

    fun login(connection: Connection, tmxSessionId: String?) {
        WebAuthProvider
            .login(auth0)
            .withScheme(scheme)
            .withScope(scope)
            .withConnection(connection.stringValue)
            .withAudience(env.keys.auth0.authAudience)
            .withParameters(
                // Parameters without a value are left out
                parameters = mapOf(
                    "prompt" to "select_account",
                    "x-i2g-client" to "Android/11.161.2",
                    "x-i2g-tmx-session-id" to tmxSessionId
                ).filterValues { it != null }
            )
            .start(
                contextProvider(),
                object : Callback<Credentials, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        handleFailure(error, tmxSessionId)
                    }

                    override fun onSuccess(result: Credentials) {
                        // A failed userinfo call goes through the same handleFailure path as a
                        // failed browser login.
                        profile(result.accessToken, failure = {
                            handleFailure(it, tmxSessionId)
                        }, success = {
                            val loginResult = if (it.email != null && result.refreshToken != null) {
                                LoginResult.Success(
                                    email = it.email!!,
                                    accessToken = result.accessToken,
                                    refreshToken = result.refreshToken!!
                                )
                            } else {
                                LoginResult.Failure(
                                    error = AuthenticationException("Email or refresh token is not exist")
                                )
                            }
                            loginResultSubject.onNext(loginResult)
                        })
                    }

                    private fun handleFailure(
                        error: AuthenticationException,
                        tmxSessionId: String?,
                    ) {
                        // A cancellation reported by Auth0 becomes Cancel and carries no error or
                        // FailureData.
                        val result = if (error.isCanceled) {
                            LoginResult.Cancel
                        } else {
                            // For example, tmxSessionId "abc" on GOOGLE gives FailureData("abc",
                            // "google-oauth2"), while a null id leaves failureData null.
                            val data = tmxSessionId?.let {
                                FailureData(
                                    tmxSessionId = tmxSessionId,
                                    connection = connection.stringValue,
                                )
                            }
                            LoginResult.Failure(error = error, failureData = data)
                        }
                        loginResultSubject.onNext(result)
                    }
                })
    }

    /**
     * Wraps Auth0's userinfo request and passes its outcome to exactly one of the two lambdas.
     */
    internal fun profile(
        accessToken: String,
        failure: (AuthenticationException) -> Unit,
        success: (UserProfile) -> Unit,
    ) {
        AuthenticationAPIClient(auth0)
            .userInfo(accessToken = accessToken)
            .start(object : Callback<UserProfile, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    failure(error)
                }

                override fun onSuccess(result: UserProfile) {
                    success(result)
                }
            })
    }

    fun loginResult(): Observable<LoginResult> {
        // hide() hands out a read-only view, so subscribers cannot push results into the subject.
        return loginResultSubject.hide()
    }
}
