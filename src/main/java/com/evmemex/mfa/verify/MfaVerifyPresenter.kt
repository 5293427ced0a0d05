/*
 * Runs a one-time-code verification screen for three kinds of request: an Auth0 MFA login, an
 * Auth0 mobile number add or edit, and an I2gMoney phone verification. The constructor builds the
 * first credential from the request and, for an MFA login only, queues a command that fetches
 * authenticator info. Commands go into workflow, which calls Auth0Workflow, ApiManager or the
 * repository and maps each reply into another Command or a result value. reducer folds those
 * commands into an immutable ViewState. The screen result starts as Cancel and is replaced when a
 * final Auth0 binding or an I2gMoney verification succeeds.
 */
package com.evmemex.mfa.verify

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.di.di
import com.evmemex.invoice2goplus.R
import com.evmemex.mfa.Auth0Agent
import com.evmemex.mfa.Auth0Workflow
import com.evmemex.mfa.Auth0Workflow.AssociateResult
import com.evmemex.mfa.Auth0Workflow.AuthenticatorResult
import com.evmemex.mfa.Auth0Workflow.BindingResult
import com.evmemex.mfa.Auth0Workflow.ChallengeResult
import com.evmemex.network.ApiManager
import com.evmemex.payments.i2gmoney.data.I2gMoneyPhoneVerificationResult
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse
import com.evmemex.rx.RxSchedulers
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Each request type starts with exactly one credential. The MfaRequired credential has no oobCode
 * or type yet, because both arrive later from the association reply. Only an MfaRequired request
 * can turn on trustedDevicesFeatureAllowed.
 */
class MfaVerifyPresenter(
    private val request: MfaVerifyRequest,
    private val auth0Workflow: Auth0Workflow = Auth0Agent(di.instance(), di.instance(), di.instance()),
    private val apiManager: ApiManager = di.instance(),
    private val schedulers: RxSchedulers = di.instance(),
    tracker: TrackingPresenter<in TrackingObject> = SimpleTrackingPresenter(ScreenName.ONE_TIME_CODE_VERIFICATION),
    private val repository: MfaVerifyRepository = MfaVerifyRepository(),
    trackingObject: TrackingObject = TrackingObject.Settings()
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
    initialState = ViewState(
        request = request,
        credentials = when (request) {
            is MfaVerifyRequest.Auth0MfaRequired -> listOf(
                ViewState.Credential.Auth0(
                    mfaToken = request.mfaToken,
                    oobCode = null,
                    type = null
                )
            )
            is MfaVerifyRequest.Auth0AddEditMobileNumber -> listOf(
                ViewState.Credential.Auth0(
                    mfaToken = request.mfaToken,
                    oobCode = request.oobCode,
                    type = ViewState.Credential.Type.SMS
                )
            )
            is MfaVerifyRequest.I2GMoneyMobileNumber -> {
                listOf(
                    ViewState.Credential.I2gMoney(
                        type = ViewState.Credential.Type.SMS,
                        verificationToken = request.verificationToken,
                        customerTokenScope = request.customerTokenScope
                    )
                )
            }
        },
        trustedDevicesFeatureAllowed = when (request) {
            is MfaVerifyRequest.Auth0MfaRequired -> request.trustedDevicesFeatureAllowed
            else -> false
        }
    ),
    initialCommands = when (request) {
        is MfaVerifyRequest.Auth0MfaRequired -> listOf(Command.FetchMfaAuthInfo)
        else -> listOf()
    }
), PresenterResult<Any> by ResultHandler() {

    // Holds the constructor's tracker as the invariant type that init and errorHandler call.
    private val tracker = tracker as TrackingPresenter<TrackingObject>

    init {
        this.tracker.provideTrackable(trackingObject)
        when (request) {
            is MfaVerifyRequest.Auth0AddEditMobileNumber,
            is MfaVerifyRequest.Auth0MfaRequired,
            is MfaVerifyRequest.I2GMoneyMobileNumber -> {
            }
        }

        // Cancel is the default result, so leaving the screen before any success reports a cancel.
        // The success paths in the binding and I2gMoney handlers overwrite it.
        setResult(MfaVerifyResult.Cancel)
    }

    override fun onPostBind(viewModel: ViewModel, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    // loading is set true by commands that start network work and false by commands that report an
    // outcome. confirmed is true only after Confirm, which separates a code check from a challenge
    // or a resend. Commands not listed leave the state as it is.
    override fun reducer(viewState: ViewState, command: Command): ViewState = when (command) {
        is Command.MfaChallenge -> viewState.copy(loading = true, confirmed = false)
        is Command.Confirm -> viewState.copy(loading = true, confirmed = true)
        is Command.ShowBanner -> viewState.copy(bannerMessage = command.message, loading = false, bannerIsError = command.isError)
        is Command.HideBanner -> viewState.copy(bannerMessage = null, bannerIsError = true)
        is Command.BindingSucceed -> viewState.copy(loading = false)
        is Command.ChangeVerificationCode -> viewState.copy(verificationCode = command.code)
        is Command.ShowIncorrectCodeError -> viewState.copy(loading = false, incorrectCode = true)
        is Command.ToggleRememberDevice -> viewState.copy(rememberDevice = command.enabled)
        is Command.I2gMoneyVerificationSuccess -> viewState.copy(loading = false)
        is Command.ResendCode -> viewState.copy(loading = true, confirmed = false)
        is Command.UpdateI2gMoneyVerificationToken -> viewState.copy(
            loading = false,
            credentials = viewState.credentials + listOf(
                ViewState.Credential.I2gMoney(
                    type = ViewState.Credential.Type.SMS,
                    verificationToken = command.verificationToken,
                    customerTokenScope = command.customerTokenScope
                )
            )
        )
        is Command.UpdateTokenOobCode -> {
            // Picks the type and banner text for the newly issued code. If no authenticators are
            // known yet, emailInUse counts as false, so SMS is chosen.
            val (type, msgId) = when (viewState.authenticators?.emailInUse ?: false) {
                true -> ViewState.Credential.Type.EMAIL to R.string.mfa_verify_info_sent_email
                else -> ViewState.Credential.Type.SMS to R.string.mfa_verify_info_sent
            }
            // Drops credentials whose type is null, which removes the MfaRequired placeholder, and
            // then appends the new one. Example: [Auth0(type=null)] becomes one typed credential,
            // so no banner shows. A later resend appends a second credential, the size becomes 2,
            // and the "code sent" banner appears.
            val newCredentials = viewState.credentials.filter { it.type != null } +
                    ViewState.Credential.Auth0(
                        mfaToken = command.mfaToken,
                        oobCode = command.oobCode,
                        type = type
                    )
            // confirmed is reset so the next Confirm starts from a fresh attempt.
            viewState.copy(
                loading = false,
                credentials = newCredentials,
                bannerMessage = if (newCredentials.size > 1) StringInfo(msgId) else null,
                bannerIsError = false,
                confirmed = false
            )
        }
        is Command.UpdateAuthInfo -> viewState.copy(
            loading = false,
            authenticators = ViewState.Authenticators(
                emailAuth = command.emailAuth,
                smsAuth = command.smsAuth,
                inUse = command.inUseAuth
            )
        )
        is Command.FetchMfaAuthInfo -> viewState.copy(loading = true, confirmed = false)
        is Command.LoginMfaCompleted -> viewState.copy(loading = false)
        is Command.WaitingForPhoneNumberConfirmed -> viewState.copy(
            loading = true,
            confirmed = false
        )
        else -> viewState
    }

    // publish shares one command subscription across the five ofType branches, and mergeArray
    // interleaves what they emit. Each branch uses flatMapSingle or flatMap, so a new command does
    // not cancel a request that is still running.
    override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<Any> = command.publish { command ->
        Observable.mergeArray(
            command.ofType<Command.FetchMfaAuthInfo>()
                .flatMapSingle {
                    // Fetching authenticators and associating SMS run side by side on the io
                    // scheduler, and zipWith waits for both replies.
                    val singleChallenge = auth0Workflow.fetchAuthenticators()
                        .subscribeOn(schedulers.io)
                        .handleAuth0AuthenticatorsResponse()
                    // The SMS association is requested whatever the fetch reports, so a code is
                    // sent as soon as the screen opens.
                    val singleAssociate = auth0Workflow.associateAuthenticator(AuthenticatorType.SMS)
                        .subscribeOn(schedulers.io)
                        .handleAuth0AssociateResponse()
                    singleChallenge.zipWith(singleAssociate) { first, second ->
                        if (first is Command.UpdateAuthInfo) {
                            // UpdateAuthInfo is emitted before the association command, so the
                            // reducer knows emailInUse before UpdateTokenOobCode chooses a type.
                            // If the fetch failed, only its error banner goes out and the
                            // association outcome is dropped.
                            return@zipWith Observable.concat(
                                Observable.just(first),
                                Observable.just(second)
                            )
                        }
                        Observable.just(first)
                    }
                }
                .flatMap { it },
            command.ofType<Command.MfaChallenge>()
                .flatMapSingle { auth0Workflow.challengeMfa(HashMap(it.mfaData)).handleAuth0ChallengeResponse(it.mfaToken) },
            command.ofType<Command.ResendCode>()
                .withLatestFrom(viewState)
                .flatMapSingle { (resend, state) ->
                    val credential = state.getCredential(resend.pos)!!
                    // resend.pos must point at an existing credential, or the assertion above
                    // throws. An I2gMoney credential gets a new I2gMoney code. Email credentials
                    // resend by email. Everything else goes by SMS, with a phone number only for
                    // an Auth0 SMS credential.
                    if (credential is ViewState.Credential.I2gMoney) {
                        // Asks for a new I2gMoney token with the same scope. On success the token
                        // is appended as another credential rather than replacing the old one.
                        apiManager.initiateI2gMoneyPhoneVerification(credential.customerTokenScope)
                            .subscribeOn(schedulers.io).handleI2gMoneyTokenResponse(credential.customerTokenScope)
                    } else auth0Workflow.associateAuthenticator(
                        authenticator = when (credential.type) {
                            // Only an EMAIL credential resends by email. SMS and a null type both
                            // use the SMS authenticator.
                            ViewState.Credential.Type.EMAIL -> AuthenticatorType.EMAIL
                            else -> AuthenticatorType.SMS
                        },
                        smsPhoneNumber = when (credential.type) {
                            // A phone number is passed only for an Auth0 SMS credential. Any other
                            // credential sends null.
                            ViewState.Credential.Type.SMS -> (credential as? ViewState.Credential.Auth0)?.phoneNumber
                            else -> null
                        }
                    ).subscribeOn(schedulers.io).handleAuth0AssociateResponse()
                },
            command.ofType<Command.Confirm>()
                .flatAndZipLatest(viewState) { (_, veriCode) -> veriCode.verificationCode }
                .flatMapSingle { (viewState, verificationCode) ->
                    val credential = viewState.getCredentialInConfirming(verificationCode)
                    // The credential to check comes from getCredentialInConfirming. The when
                    // covers both credential kinds.
                    when (credential) {
                        is ViewState.Credential.Auth0 -> {
                            // credentialPos is the index of the last credential, and the binding
                            // handler compares it with request.credentialsCount. Example: three
                            // credentials give a position of 2. With credentialsCount 2, 2 >= 2
                            // holds, so the Auth0 result is set.
                            val handleResponse =
                                auth0Workflow.bindAuthenticator(credential.oobCode!!, verificationCode)
                                    .subscribeOn(schedulers.io)
                                    .handleAuth0BindingResponse(
                                        credentialPos = viewState.credentials.size - 1,
                                        credentialTotal = request.credentialsCount,
                                        onSuccess = { }
                                    )
                            // For SMS credentials, the binding reply goes through an extra step.
                            // Email bindings pass through unchanged.
                            if (credential.type == ViewState.Credential.Type.SMS) {
                                handleResponse.map {
                                    // During an MFA login, a successful SMS binding shows the
                                    // "verified" banner in place of BindingSucceed. Both commands
                                    // clear loading.
                                    if (request is MfaVerifyRequest.Auth0MfaRequired && it is Command.BindingSucceed) {
                                        Command.ShowBanner(StringInfo(R.string.mfa_verify_label_verified), false)
                                    } else {
                                        it
                                    }
                                }
                            } else {
                                handleResponse
                            }
                        }
                        is ViewState.Credential.I2gMoney -> {
                            // An I2gMoney credential is verified only for an I2GMoneyMobileNumber
                            // request. Any other request gets the default error banner from
                            // errorHandler, which also tracks a failure.
                            if (request is MfaVerifyRequest.I2GMoneyMobileNumber) {
                                apiManager.performRequest(
                                    I2gMoneyVerifyMobileNumberApi(),
                                    request.merchantId.toInt(),
                                    verificationCode,
                                    credential.verificationToken
                                )
                                    .map {
                                        // Repackages the API reply into the type that the
                                        // verification handler reads.
                                        I2gMoneyPhoneVerificationResult(
                                            it.result,
                                            it.message
                                        )
                                    }
                                    .handleI2gMoneyVerificationResponse(credential.customerTokenScope)
                            } else {
                                Single.just(errorHandler(null))
                            }
                        }
                    }
                },
            command.ofType<Command.FetchPlainLinkToken>()
                .flatMap {
                    // the customer token and its scope arrive joined by '#'
                    val scope = it.customerToken.split("#")
                    // For example, "abc#xyz" gives the token "abc" and the scope "xyz". Without a
                    // '#', the scope falls back to an empty string.
                    val customerTokenScope = scope.getOrNull(1) ?: ""
                    handleFetchPlaidLinkToken(scope[0], customerTokenScope)
                }
        )
    }

    // A successful association becomes UpdateTokenOobCode, which the reducer appends as a new
    // credential. A failure becomes a tracked error banner.
    private fun Single<AssociateResult>.handleAuth0AssociateResponse(): Single<Command> = map {
        when (it) {
            is AssociateResult.Success -> Command.UpdateTokenOobCode(mfaToken = it.mfaToken, oobCode = it.oobCode)
            is AssociateResult.Failed -> errorHandler(it.errorMessage)
        }
    }

    // Maps a binding reply to BindingSucceed on success or to an error banner on failure.
    // onSuccess runs only when the binding is not the last one.
    private fun Single<BindingResult>.handleAuth0BindingResponse(credentialPos: Int, credentialTotal: Int, onSuccess: BindingResult.Success.() -> Any): Single<Any> = map {
        when (it) {
            is BindingResult.Success -> {
                // The access token becomes the screen result only once the last expected
                // credential is bound. Earlier bindings run onSuccess instead.
                when (credentialPos >= credentialTotal) {
                    true -> setResult(MfaVerifyResult.Success.Auth0Mfa(it.accessToken))
                    else -> onSuccess(it)
                }
                // BindingSucceed is emitted on every success, whether or not a result was set.
                Command.BindingSucceed
            }
            is BindingResult.Failed -> errorHandler(it.errorMessage)
        }
    }

    // A reply without a token value shows a generic error banner.
    private fun Single<I2gMoneyInitiateOtpResponse>.handleI2gMoneyTokenResponse(customerTokenScope: I2gMoneyCustomerTokenScope): Single<Command> = map {
        when (val i2gToken = it.token.value) {
            null -> Command.ShowBanner(StringInfo(com.evmemex.datastore.R.string.generic_error), isError = true)
            else -> Command.UpdateI2gMoneyVerificationToken(i2gToken, customerTokenScope)
        }
    }.onErrorReturn {
        // A failed request also becomes a banner, so the error does not end the merged command
        // stream.
        Command.ShowBanner(StringInfo(com.evmemex.datastore.R.string.generic_error), isError = true)
    }

    // Maps an OTP check to a command. A non-success result that is not ImmediateFailure is treated
    // as a wrong code.
    fun Single<I2gMoneyPhoneVerificationResult>.handleI2gMoneyVerificationResponse(customerTokenScope: I2gMoneyCustomerTokenScope): Single<Command> = map {
        when (it.result) {
            OtpResult.Success -> {
                // The cast holds because this handler is only reached from the Confirm branch,
                // after the request was checked to be I2GMoneyMobileNumber.
                setResult(
                    MfaVerifyResult.Success.I2gMoneyMobileNumberVerify(
                        null,
                        (request as MfaVerifyRequest.I2GMoneyMobileNumber).sourceRef,
                        customerTokenScope
                    )
                )
                Command.I2gMoneyVerificationSuccess
            }
            // Shows the server's message when there is one, otherwise a generic error.
            OtpResult.ImmediateFailure -> Command.ShowBanner(
                message = it.message?.let(::StringInfo) ?: StringInfo(com.evmemex.datastore.R.string.generic_error),
                isError = true
            )
            else -> Command.ShowIncorrectCodeError
        }
    }

    // inUseAuth prefers SMS. Email counts as in use only when no SMS authenticator is returned.
    private fun Single<AuthenticatorResult>.handleAuth0AuthenticatorsResponse(): Single<Command> = map {
        when (it) {
            is AuthenticatorResult.Success -> Command.UpdateAuthInfo(
                emailAuth = it.emailAuth,
                smsAuth = it.smsAuth,
                inUseAuth = it.smsAuth ?: it.emailAuth
            )
            is AuthenticatorResult.Failed -> errorHandler(it.errorMessage)
        }
    }

    // The challenge reply carries only an oobCode, so the mfaToken from the command is reused.
    private fun Single<ChallengeResult>.handleAuth0ChallengeResponse(mfaToken: String): Single<Command> = map {
        when (it) {
            is ChallengeResult.Success -> Command.UpdateTokenOobCode(mfaToken = mfaToken, oobCode = it.oobCode)
            is ChallengeResult.Failed -> errorHandler(it.errorMessage)
        }
    }

    // Fetches a link token for the scope. On success it emits a PlaidLinkToken result with the
    // customer token, and on failure an error banner.
    private fun handleFetchPlaidLinkToken(customerToken: String, customerTokenScope: String): Observable<Any> = repository
        .fetchPlaidLinkToken(customerTokenScope)
        .flatMapObservable {
            handleResult(it) { linkToken: String ->
                Observable.just(
                    MfaVerifyResult.Success.PlaidLinkToken(
                        linkToken = linkToken,
                        customerToken = customerToken
                    )
                )
            }
        }

    // Success hands the data to onSuccess. Error becomes a banner built from the cause's message,
    // through errorHandler.
    private fun <T> handleResult(result: MfaVerifyRepository.Result<T>, onSuccess: (T) -> Observable<Any>): Observable<Any> = when (result) {
        is MfaVerifyRepository.Result.Success -> onSuccess(result.data)
        is MfaVerifyRepository.Result.Error -> Observable.just(errorHandler(result.cause.message))
    }

    // Every error path in this presenter comes through here, so each one tracks ChallengeFailed. A
    // null message gives the default ShowBanner.
    private fun errorHandler(errorMessage: CharSequence?): Command {
        tracker.trackAction(TrackingAction.ChallengeFailed())
        return errorMessage?.let { Command.ShowBanner(it) }
            ?: Command.ShowBanner()
    }

    // Returns a lambda that writes into a tracking map. It adds each key only when its value is
    // non-null.
    private fun authenticatorData(
        auth: ViewState.Authenticators?,
        enabledTrustedDevice: Boolean? = null
    ): (MutableMap<String, Any>) -> Unit = { data ->
        auth?.let { data["email_in_use"] = it.emailInUse }
        enabledTrustedDevice?.let { data["trusted_device_enabled"] = it }
    }

    private companion object
}
