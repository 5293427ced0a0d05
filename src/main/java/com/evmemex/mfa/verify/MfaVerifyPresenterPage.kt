/*
 * Presenter for a one-time-code screen that verifies either an Auth0 MFA code or an I2G Money
 * phone code. The constructor builds the initial state from the request: one starting credential,
 * and the remember-device switch only for Auth0MfaRequired with trusted devices allowed. Only that
 * request also starts with FetchMfaAuthInfo. The reducer keeps the loading, verifying, banner and
 * credential fields. MfaVerifyPresenterWorkflow gets the command stream and this presenter, and
 * its steps, such as MfaVerifyPresenterWorkflowVerifyCredential, call the handle methods here to
 * turn each network result into a command. The result starts as Cancel and is replaced on success.
 */
package com.evmemex.mfa.verify

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.di.getDI
import com.evmemex.mfa.Auth0Agent
import com.evmemex.mfa.Auth0Workflow
import com.evmemex.network.ApiManager
import com.evmemex.payments.i2gmoney.data.I2gMoneyPhoneVerificationResult
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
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
import io.reactivex.rxkotlin.plusAssign

/**
 * This version's one-time-code presenter, built on the workflow and handlers beside it
 * (MfaVerifyPresenterWorkflow and its steps). MfaVerifyPresenter.kt holds another version.
 */
class MfaVerifyPresenter(
    val request: MfaVerifyRequest,
    internal val auth0Workflow: Auth0Workflow = Auth0Agent(getDI().instance(), getDI().instance(), getDI().instance()),
    internal val apiManager: ApiManager = getDI().instance(),
    internal val schedulers: RxSchedulers = getDI().instance(),
    internal val repository: MfaVerifyRepository = MfaVerifyRepository(),
    internal val tracker: TrackingPresenter<TrackingObject> = SimpleTrackingPresenter<TrackingObject>(ScreenName.ONE_TIME_CODE_VERIFICATION),
    trackingObject: TrackingObject = TrackingObject.Settings()
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
    initialState = ViewState(
        request = request,
        credentials = listOf(
            when (request) {
                // The token-only placeholder is replaced by the first code the challenge sends.
                is MfaVerifyRequest.Auth0MfaRequired -> ViewState.Credential.Auth0(request.mfaToken, null, null)
                is MfaVerifyRequest.Auth0AddEditMobileNumber ->
                    ViewState.Credential.Auth0(request.mfaToken, request.oobCode, ViewState.Credential.Type.SMS)
                is MfaVerifyRequest.I2GMoneyMobileNumber -> ViewState.Credential.I2gMoney(
                    ViewState.Credential.Type.SMS, request.verificationToken, request.customerTokenScope
                )
            }
        ),
        showRememberDevice = request is MfaVerifyRequest.Auth0MfaRequired && request.trustedDevicesFeatureAllowed
    ),
    initialCommands = if (request is MfaVerifyRequest.Auth0MfaRequired) listOf(Command.FetchMfaAuthInfo) else emptyList()
), PresenterResult<Any> by ResultHandler() {

    init {
        // Hands trackingObject to the tracker that errorHandler and the workflow steps use for
        // trackAction.
        tracker.provideTrackable(trackingObject)
        // Leaving before a success reports Cancel.
        setResult(MfaVerifyResult.Cancel)
    }

    // The connection from connectResults is held in subs, so it is disposed together with the
    // other bindings.
    override fun onPostBind(viewModel: ViewModel, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    // Returns a copy of the state for each command, and commands that are not listed leave it
    // unchanged. Loading starts on each request command. It is cleared by ShowBanner,
    // ShowIncorrectCodeError, both token updates and the success commands, while UpdateAuthInfo
    // leaves isLoading as it was. Credential example: Auth0MfaRequired starts with [Auth0(token,
    // null, null)]. The first UpdateTokenOobCode drops that typeless entry and gives [Auth0(t1,
    // oob1, SMS)], and a resend gives [Auth0(t1, oob1, SMS), Auth0(t2, oob2, SMS)]. The type is
    // EMAIL only when authenticators report email in use.
    override fun reducer(viewState: ViewState, command: Command): ViewState = when (command) {
        is Command.ShowBanner -> viewState.copy(bannerMessage = command.message, bannerIsError = command.isError, isLoading = false, isVerifying = false)
        is Command.HideBanner -> viewState.copy(bannerMessage = null)
        is Command.ChangeVerificationCode -> viewState.copy(verificationCode = command.code, errorIncorrectCode = false)
        is Command.ToggleRememberDevice -> viewState.copy(rememberDeviceToggled = command.enabled)
        is Command.Confirm, is Command.VerifyCredential -> viewState.copy(isLoading = true, isVerifying = true, errorIncorrectCode = false)
        is Command.ShowIncorrectCodeError -> viewState.copy(isLoading = false, isVerifying = false, errorIncorrectCode = true)
        is Command.ResendCode, is Command.FetchMfaAuthInfo, is Command.MfaChallenge, is Command.RefreshPhoneNumber,
        is Command.WaitingForPhoneNumberConfirmed, is Command.MoneyFetchPlaidLinkToken,
        is Command.FetchTrustedDeviceInfo -> viewState.copy(isLoading = true)
        is Command.UpdateAuthInfo -> viewState.copy(
            authenticators = ViewState.Authenticators(command.emailAuth, command.smsAuth, command.inUseAuth)
        )
        is Command.UpdateTokenOobCode -> viewState.copy(
            isLoading = false,
            // Codes already sent stay valid, so each new one is added after them.
            credentials = viewState.credentials.filter { it.type != null } + ViewState.Credential.Auth0(
                command.mfaToken,
                command.oobCode,
                if (viewState.authenticators?.emailInUse == true) ViewState.Credential.Type.EMAIL else ViewState.Credential.Type.SMS
            )
        )
        is Command.UpdateI2gMoneyVerificationToken -> viewState.copy(
            isLoading = false,
            credentials = viewState.credentials + ViewState.Credential.I2gMoney(
                ViewState.Credential.Type.SMS, command.verificationToken, command.customerTokenScope
            )
        )
        is Command.BindingSucceed, is Command.I2gMoneyVerificationSuccess, is Command.LoginMfaCompleted,
        is Command.ProceedAfterPhoneNumberConfirmed -> viewState.copy(isLoading = false, isVerifying = false)
        else -> viewState
    }

    // publish shares one subscription to the command stream among all the branches
    // MfaVerifyPresenterWorkflow builds from it, so each command reaches every branch once.
    override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<*> =
        command.publish(MfaVerifyPresenterWorkflow(viewState, this))

    // Failed becomes an error banner through errorHandler. When the account has only email,
    // smsAuth is null and inUseAuth falls back to emailAuth.
    internal fun Single<Auth0Workflow.AuthenticatorResult>.handleAuth0AuthenticatorsResponse(): Single<Command> = map {
        when (it) {
            // SMS is used first when the account has it.
            is Auth0Workflow.AuthenticatorResult.Success -> Command.UpdateAuthInfo(it.emailAuth, it.smsAuth, it.smsAuth ?: it.emailAuth)
            is Auth0Workflow.AuthenticatorResult.Failed -> errorHandler(it.errorMessage)
        }
    }

    // Auth0BindingResponseHandler maps the result using the credential's position and the total
    // count. onSuccess chooses the command for a successful binding, such as RefreshPhoneNumber or
    // the login commands built in MfaVerifyPresenterWorkflowVerifyCredential.
    internal fun handleAuth0BindingResponse(
        response: Single<Auth0Workflow.BindingResult>,
        credentialPos: Int,
        credentialTotal: Int,
        onSuccess: (Auth0Workflow.BindingResult.Success) -> Any
    ): Single<Any> = response.map(Auth0BindingResponseHandler(onSuccess, credentialPos, credentialTotal, this))

    // Success becomes UpdateTokenOobCode, which the reducer appends as a new credential; a failure
    // becomes an error banner.
    internal fun handleAuth0AssociateResponse(response: Single<Auth0Workflow.AssociateResult>): Single<Command> = response.map {
        when (it) {
            is Auth0Workflow.AssociateResult.Success -> Command.UpdateTokenOobCode(it.mfaToken, it.oobCode)
            is Auth0Workflow.AssociateResult.Failed -> errorHandler(it.errorMessage)
        }
    }

    internal fun handleAuth0ChallengeResponse(response: Single<Auth0Workflow.ChallengeResult>, mfaToken: String): Single<Command> =
        response.map(Auth0ChallengeResponseHandler(mfaToken, this))

    // Unlike the other handlers here, an errored request is turned into the generic banner through
    // errorHandler(null) instead of reaching the stream as an error.
    internal fun handleI2gMoneyTokenResponse(
        response: Single<I2gMoneyInitiateOtpResponse>,
        customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
    ): Single<Command> = response.map(I2gMoneyTokenResponseHandler(customerTokenScope)).onErrorReturn { errorHandler(null) }

    internal fun handleI2gMoneyVerificationResponse(
        response: Single<I2gMoneyPhoneVerificationResult>,
        customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
    ): Single<Command> = response.map(I2gMoneyVerificationResponseHandler(customerTokenScope, this))

    // A successful repository result is expanded into an Observable by FetchPlaidLinkTokenHandler
    // with customerToken. An Error becomes a banner with the cause's message, or the generic
    // banner when that message is null.
    internal fun handleFetchPlaidLinkToken(customerToken: String, customerTokenScope: String): Observable<Any> =
        repository.fetchPlaidLinkToken(customerTokenScope).flatMapObservable {
            when (it) {
                is MfaVerifyRepository.Result.Success -> FetchPlaidLinkTokenHandler(customerToken)(it.data)
                is MfaVerifyRepository.Result.Error -> Observable.just<Any>(errorHandler(it.cause.message))
            }
        }

    /**
     * Every shown error is also tracked as a failed challenge; a null message gives the generic
     * banner.
     */
    internal fun errorHandler(errorMessage: CharSequence?): Command {
        tracker.trackAction(TrackingAction.ChallengeFailed())
        return errorMessage?.let { Command.ShowBanner(it) } ?: Command.ShowBanner()
    }

    // The returned extension lambda casts its receiver to MutableMap<String, Any?> for
    // AuthenticatorDataMapper, and MfaVerifyPresenterWorkflowConfirm uses it as tracking data.
    // enabledTrustedDevice stays null unless a switch state is given.
    @Suppress("UNCHECKED_CAST")
    internal fun authenticatorData(
        auth: ViewState.Authenticators?,
        enabledTrustedDevice: Boolean? = null
    ): MutableMap<String, Any>.() -> Unit = { AuthenticatorDataMapper(auth, enabledTrustedDevice)(this as MutableMap<String, Any?>) }

    private companion object
}
