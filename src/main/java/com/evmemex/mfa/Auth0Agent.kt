/*
 * Drives Auth0 multi-factor enrolment and verification through ApiManager, turning each HTTP
 * outcome into a sealed result instead of leaving it as a stream error. Each request subscribes on
 * the io scheduler and delivers on the ui scheduler. associate registers a mobile number, and its
 * Success carries an MFA access token and an oob code. binding sends an mfa token, an oob code and
 * the code the user entered. authenticators lists usable methods, and challenge requests a new
 * code. getAuth0ErrorResponse returns a 4xx exception's error body only when both its status code
 * and its description are in the caller's allow-lists, and null otherwise.
 */
package com.evmemex.mfa

import androidx.annotation.VisibleForTesting
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.AuthTokenProvider
import com.evmemex.invoice2goplus.R
import com.evmemex.jwt.JwtUtils
import com.evmemex.jwt.hasValidMfaExchangeToken
import com.evmemex.mfa.Auth0Workflow.AssociateResult
import com.evmemex.mfa.Auth0Workflow.AuthenticatorResult
import com.evmemex.mfa.Auth0Workflow.BindingResult
import com.evmemex.mfa.Auth0Workflow.ChallengeResult
import com.evmemex.network.ApiManager
import com.evmemex.network.auth0.response.Auth0AssociateResponse
import com.evmemex.network.auth0.response.Auth0AuthenticatorResponse
import com.evmemex.network.auth0.response.Auth0ErrorResponse
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.network.auth0.response.Auth0OobChallengeResponse
import com.evmemex.network.auth0.response.Auth0ResponseException
import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.toOptional
import io.reactivex.Single
import java.net.HttpURLConnection

/**
 * Handles network requests for the Mfa / Auth0 workflow
 */
class Auth0Agent(
    private val schedulers: RxSchedulers,
    internal val apiManager: ApiManager,
    private val authTokenProvider: AuthTokenProvider
) : Auth0Workflow {

    /**
     * Converts a [Throwable] into a [Auth0ErrorResponse]
     */
    private fun getAuth0ErrorResponse(
        throwable: Throwable,
        validResponseCodes: Set<Int>,
        validErrorResponses: Set<String>
    ) = (throwable as? Auth0ResponseException.Auth0Response4xxException)
        ?.takeIf { validResponseCodes.contains(it.response.code) }
        ?.errorResponse
        ?.takeIf { validErrorResponses.contains(it.errorDescription) }

    /**
     * @see [Auth0Workflow.associate]
     */
    override fun associate(mobileNumber: String): Single<AssociateResult> =
        Single.fromCallable {
            // Wrapping in an optional lets a missing token pass through Single, which cannot emit
            // null; the empty case reaches the elvis branch below and becomes Failed with no
            // message resource.
            authTokenProvider.getAuthToken(Session.currentAccount).toOptional()
        }
            .subscribeOn(schedulers.io())
            .flatMap {
                it.value?.let { authToken ->
                    val decodedToken = JwtUtils.decode(authToken)
                    // The !! on the next line depends on this check; if it fails, no request is
                    // sent and the result is Failed with the mfa_exchange_token_unavailable
                    // message.
                    if (decodedToken.hasValidMfaExchangeToken()) {
                        val mfaExchangeToken = decodedToken.payload.mfaExchangeToken!!
                        // Two requests run in sequence: the exchange token is traded for an MFA
                        // token, whose type and access token form the authorization value for the
                        // associate call, e.g. tokenType Bearer and accessToken abc give "Bearer
                        // abc".
                        apiManager.getMfaToken(mfaExchangeToken)
                            .flatMap { apiMfaToken ->
                                val mfaAuthToken = "${apiMfaToken.tokenType} ${apiMfaToken.accessToken}"
                                // The MFA token response goes to mapSendCodeResponse, so a Success
                                // carries its access token together with the oob code from the
                                // associate response.
                                apiManager
                                    .mfaAssociate(
                                        mfaAuthToken,
                                        mobileNumber
                                    )
                                    .mapSendCodeResponse(apiMfaToken)
                            }
                    } else {
                        Single.just(
                            AssociateResult.Failed(
                                IllegalStateException("Mfa exchange token is null"),
                                StringInfo(R.string.mfa_exchange_token_unavailable)
                            )
                        )
                    }
                } ?: Single.just(
                    AssociateResult.Failed(
                        IllegalStateException("Auth token is null")
                    )
                )
            }.onErrorReturn { AssociateResult.Failed(it) }
            .observeOn(schedulers.ui())

    /**
     * @see [Auth0Workflow.binding]
     */
    override fun binding(mfaToken: String?, oobCode: String?, bindingCode: String): Single<BindingResult> =
        if (mfaToken == null || oobCode == null) {
            // Emits at once without a network call.
            Single.just(BindingResult.Failed(IllegalStateException("mfa token or oob code is null")))
        } else {
            // Unlike associate, the mapping runs after observeOn, so it executes on the ui
            // scheduler, and there is no outer onErrorReturn, so an error it cannot classify
            // reaches the subscriber as an error.
            apiManager.mfaBinding(mfaToken, oobCode, bindingCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .mapBindingResponse()
        }

    /**
     * @see [Auth0Workflow.authenticators]
     */
    override fun authenticators(mfaToken: String): Single<AuthenticatorResult> =
        apiManager
            .mfaAuthenticators("Bearer $mfaToken")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .mapAuthenticatorResponse()

    /**
     * @see [Auth0Workflow.challenge]
     */
    override fun challenge(mfaToken: String, authenticator: MfaAuthenticator): Single<ChallengeResult> =
        apiManager
            .mfaChallenge(mfaToken, authenticator)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .mapChallengeResponse()

    /**
     * Map response from [Auth0Workflow.associate] into an [AssociateResult]
     */
    @VisibleForTesting
    internal fun Single<Auth0AssociateResponse>.mapSendCodeResponse(token: Auth0TokenResponse): Single<AssociateResult> =
        map<AssociateResult> { response ->
            AssociateResult.Success(token.accessToken, response.oobCode)
        }.onErrorReturn { error ->
            getAuth0ErrorResponse(
                error,
                setOf(
                    HttpURLConnection.HTTP_BAD_REQUEST,
                    HttpURLConnection.HTTP_FORBIDDEN,
                    429
                ),
                setOf(
                    Auth0KnownErrorDescription.INVALID_PHONE_NUMBER.stringValue,
                    Auth0KnownErrorDescription.MFA_TOKEN_EXPIRED.stringValue,
                    Auth0KnownErrorDescription.TOO_MANY_SMS_SENT.stringValue
                )
            )?.run {
                // Reached only for status 400, 403 or 429 with one of the three listed
                // descriptions, e.g. a 429 with TOO_MANY_SMS_SENT gives Failed with that
                // description's string resource. Any other error, such as a 500 or an IO failure,
                // makes getAuth0ErrorResponse return null, and the RuntimeException is thrown;
                // associate's outer onErrorReturn then turns that into Failed.
                AssociateResult.Failed(
                    IllegalStateException(this.error),
                    StringInfo(Auth0KnownErrorDescription.fromDescription(errorDescription).stringRes)
                )
            } ?: throw RuntimeException("Object is null: ${Auth0ErrorResponse::class.java.canonicalName}")
        }

    /**
     * Map response from [Auth0Workflow.binding] into a [BindingResult]
     */
    @VisibleForTesting
    private fun Single<Auth0TokenResponse>.mapBindingResponse() =
        map<BindingResult> { BindingResult.Success(it.accessToken, it.refreshToken) }
            .onErrorReturn { throwable ->
                getAuth0ErrorResponse(
                    throwable,
                    setOf(
                        HttpURLConnection.HTTP_FORBIDDEN,
                        429
                    ),
                    setOf(
                        Auth0KnownErrorDescription.INCORRECT_CODE,
                        Auth0KnownErrorDescription.MFA_TOKEN_EXPIRED,
                        Auth0KnownErrorDescription.TOO_MANY_FAILED_CODES
                    ).map { errorDescription -> errorDescription.stringValue }.toSet()
                )?.let {
                    // Converting the matched description back to its enum lets INCORRECT_CODE be
                    // told apart from the other two accepted descriptions.
                    Auth0KnownErrorDescription.fromDescription(it.errorDescription).let { errorDescription ->
                        if (errorDescription == Auth0KnownErrorDescription.INCORRECT_CODE) {
                            // A wrong code carries no exception or message resource.
                            BindingResult.IncorrectCode
                        } else {
                            // MFA_TOKEN_EXPIRED or TOO_MANY_FAILED_CODES, on 403 or 429, ends up
                            // here with its string resource. Unlike mapSendCodeResponse, status
                            // 400 is not accepted.
                            BindingResult.Failed(
                                IllegalStateException(it.error),
                                StringInfo(errorDescription.stringRes)
                            )
                        }
                    }
                }
                    ?: throw RuntimeException("Object is null: ${Auth0ErrorResponse::class.java.canonicalName}")
            }

    /**
     * Map response from [Auth0Workflow.authenticators] into an [AuthenticatorResult]
     */
    @VisibleForTesting
    private fun Single<List<Auth0AuthenticatorResponse>>.mapAuthenticatorResponse() =
        map { response ->
            response.fold(HashMap<String, MfaAuthenticator>()) { acc, authenticator ->
                if (authenticator.authenticatorType == "oob") {
                    // Unnamed oob authenticators are dropped, because MfaAuthenticator below needs
                    // a non-null name.
                    if (authenticator.name == null) {
                        acc
                    } else {
                        // SMS entries count only when active, and email entries count whether or
                        // not they are active; other channels are skipped. Entries are keyed by
                        // channel, so two active sms entries keep only the later one.
                        if ((authenticator.oobChannel == "sms" && authenticator.active) || authenticator.oobChannel == "email") {
                            // oobChannel cannot be null here, because the condition above has just
                            // matched it against sms or email.
                            acc[authenticator.oobChannel!!] = MfaAuthenticator(
                                authenticator.id,
                                authenticator.name!!
                            )
                            acc
                        } else {
                            acc
                        }
                    }
                } else {
                    // Non-oob types are ignored. An email entry is then required: if none was
                    // kept, the !! in the next map throws and onErrorReturn turns the error into
                    // Failed, while a missing sms entry only leaves the second value null.
                    acc
                }
            }
        }
            .map<AuthenticatorResult> { oobAuthenticators ->
                // At this point we're only supporting SMS and email OOB authenticators, also we're looking to use email
                // as the default over SMS
                AuthenticatorResult.Success(
                    MfaAuthenticator(oobAuthenticators["email"]!!.id, oobAuthenticators["email"]!!.name),
                    oobAuthenticators["sms"]?.let { MfaAuthenticator(it.id, it.name) }
                )
            }.onErrorReturn { error -> AuthenticatorResult.Failed(error) }

    /**
     * Map response from [Auth0Workflow.challenge] into a [ChallengeResult]
     */
    @VisibleForTesting
    private fun Single<Auth0OobChallengeResponse>.mapChallengeResponse() =
        map<ChallengeResult> { ChallengeResult.Success(it.oobCode) }
            .onErrorReturn { error ->
                getAuth0ErrorResponse(
                    error,
                    setOf(
                        HttpURLConnection.HTTP_FORBIDDEN,
                        429
                    ),
                    setOf(
                        Auth0KnownErrorDescription.TOO_MANY_SMS_SENT.stringValue,
                        Auth0KnownErrorDescription.MFA_TOKEN_EXPIRED.stringValue
                    )
                ).let { errorResponse: Auth0ErrorResponse? ->
                    ChallengeResult.Failed(
                        IllegalStateException(errorResponse?.error),
                        StringInfo(
                            (errorResponse?.errorDescription ?: Auth0KnownErrorDescription.UNKNOWN_ERROR.stringValue)
                                .let(Auth0KnownErrorDescription::fromDescription).stringRes
                        )
                    )
                }
            }

}
